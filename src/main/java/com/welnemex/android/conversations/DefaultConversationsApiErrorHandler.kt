/*
 * Forwards the conversations API's authentication failures to the app's event bus: each callback
 * posts a new event for a locked account, an expired password or an unauthorized user through
 * GripBus onto the main thread.
 */
package com.welnemex.android.conversations

import com.welnemex.android.network.event.AccountLockedEvent
import com.welnemex.android.network.event.PasswordExpiredEvent
import com.welnemex.android.network.event.UnauthorizedEvent
import com.welnemex.android.utils.GripBus
import com.welnemex.conversations.common.network.ConversationsApiErrorHandler

class DefaultConversationsApiErrorHandler(
    private val bus: GripBus,
) : ConversationsApiErrorHandler {
    override fun onUserAccountLocked() = bus.postToMainThread(AccountLockedEvent())
    override fun onUserPasswordExpired() = bus.postToMainThread(PasswordExpiredEvent())
    override fun onUserUnauthorized() = bus.postToMainThread(UnauthorizedEvent())
}
