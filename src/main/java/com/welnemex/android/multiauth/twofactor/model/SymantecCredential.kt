package com.welnemex.android.multiauth.twofactor.model

/**
 * A Symantec credential.
 *
 * [credentialId]           the credential's ID
 */
data class SymantecCredential(
    val credentialId: SymantecCredentialId
)
