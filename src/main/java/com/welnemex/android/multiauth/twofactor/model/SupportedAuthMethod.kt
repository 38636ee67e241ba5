package com.welnemex.android.multiauth.twofactor.model

/**
 * Data class wrapping one AuthMethod, so two instances with equal authMethod compare and hash
 * equal.
 */
data class SupportedAuthMethod(val authMethod: AuthMethod)
