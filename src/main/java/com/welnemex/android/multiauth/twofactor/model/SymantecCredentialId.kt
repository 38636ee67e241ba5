package com.welnemex.android.multiauth.twofactor.model

/**
 * Id of a Symantec VIP credential, as printed on the token.
 */
data class SymantecCredentialId(val id: String)
