/*
 * Tells whether the device runs API level 31 or later, or a level-30 preview build; initialization
 * registers four levels with SdkLevelRegistry on level 30 or higher.
 */
package alrorel

import android.os.Build

object SdkVersion {
    @JvmStatic
    fun isAtLeastSdkS(): Boolean {
        if (Build.VERSION.SDK_INT >= 31) return true
        // A preview on level 30 counts only when its codename is not "REL" and sorts at or after
        // "S": codename "S" gives true, "REL" gives false.
        if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.CODENAME != "REL" && Build.VERSION.CODENAME.uppercase().compareTo("S".uppercase()) >= 0) return true
        return false
    }

    init {
        val SDK_INT = android.os.Build.VERSION.SDK_INT
        val registry = SdkLevelRegistry
        if (SDK_INT >= 30) registry.register(30)
        if (SDK_INT >= 30) registry.register(31)
        if (SDK_INT >= 30) registry.register(33)
        if (SDK_INT >= 30) registry.register(1000000)
    }
}
