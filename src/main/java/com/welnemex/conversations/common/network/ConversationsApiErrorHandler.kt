package com.welnemex.conversations.common.network

/**
 * Notifies the caller about authentication related errors returned by the Conversations API
 * so the UI can handle them accordingly.
 *
 * e.g. user's session has expired and the app now has to log the user back into the app
 */
interface ConversationsApiErrorHandler {
    /**
     * Called when the Conversations API returns a network response
     * with a 401 code
     */
    fun onUserUnauthorized()

    /**
     * Called when the account is currently locked
     */
    fun onUserAccountLocked()

    /**
     * Called when user password has expired
     */
    fun onUserPasswordExpired()
}
