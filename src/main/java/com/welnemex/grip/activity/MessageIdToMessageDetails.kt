/*
 * Turns a message id into a navigation direction for the message details destination. The
 * MessageId's id property becomes that destination's Args, and each call builds a new direction.
 */
package com.welnemex.grip.activity

import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.grip.navigation.dsl.AppDestinations

internal object MessageIdToMessageDetails : (MessageId) -> NavDslDirection {
  override fun invoke(messageId: MessageId): NavDslDirection {
    return NavDslDirection(
      AppDestinations.toMessageDetails,
      MessageDestinations.MessageDetails.Args(messageId.id),
    )
  }
}
