/*
 * Lists the three possible outcomes of a runtime permission request.
 */
package com.welnemex.conversations.conversation

sealed class RequestPermissionResult {
  object Granted : RequestPermissionResult()
  object Denied : RequestPermissionResult()
  object PermanentlyDenied : RequestPermissionResult()
}
