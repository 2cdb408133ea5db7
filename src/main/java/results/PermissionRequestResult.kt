package results

/**
 * How a runtime permission request ended.
 */
sealed class PermissionRequestResult

object PermissionGranted : PermissionRequestResult()

class PermissionDenied : PermissionRequestResult()
