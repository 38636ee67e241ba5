package com.welnemex.android.ensenta.persistence

/**
 * @return Identifier for the current user.
 */
interface CurrentUserIdProvider {
    /**
     * Sent as the user id on every Ensenta request built by the use cases here.
     */
    fun currentUserId(): String
}
