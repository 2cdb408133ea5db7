package results

/**
 * How a runtime permission request ended.
 */
sealed class PermissionRequestResult

object PermissionGranted : PermissionRequestResult()

/**
 * mayAskAgain is false once the user has denied it for good.
 */
class PermissionDenied(val mayAskAgain: Boolean = false) : PermissionRequestResult()
