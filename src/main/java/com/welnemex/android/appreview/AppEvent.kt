/*
 * Enumerates the successful user actions that are counted toward deciding on an app review prompt.
 */
package com.welnemex.android.appreview

enum class AppEvent {
  SUCCESSFUL_TRANSFER,
  SUCCESSFUL_PAYMENT,
  SUCCESSFUL_ACCOUNT_RENAME,
  SUCCESSFUL_RECURRING_TRANSFER_SCHEDULE,
  SUCCESSFUL_CONFIGURE_DASHBOARD,
  SUCCESSFUL_RDC
}
