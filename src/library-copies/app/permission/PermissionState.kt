/*
 * A singleton that exposes a mutable array of permission names through a delegated property.
 */
package app.permission

import bg.a_2

object PermissionState : bg.c_2() {

    var permissionNames: Array<String> by a_2

}
