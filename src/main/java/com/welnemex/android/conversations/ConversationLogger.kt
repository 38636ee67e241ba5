/*
 * Sends conversation log messages and errors to the app's Logs utility, tagged with the
 * "conversation" category.
 */
package com.welnemex.android.conversations

import com.welnemex.android.utils.Logs
import com.welnemex.conversations.common.util.Logger

object ConversationLogger : Logger {
  override fun log(message: String) {
    Logs.logMessage("conversation", message)
  }

  override fun logError(throwable: Throwable) {
    Logs.logException("conversation", throwable)
  }
}
