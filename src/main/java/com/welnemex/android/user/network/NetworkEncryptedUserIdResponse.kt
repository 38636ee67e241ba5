package com.welnemex.android.user.network

/**
 * Network model for the encrypted user id response.
 *
 * @property encryptedUserId the encrypted user id
 */
data class NetworkEncryptedUserIdResponse(
    val encryptedUserId: String
)
