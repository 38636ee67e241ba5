package com.welnemex.zelle.ui.profile.tokenmanagement.items

/**
 * Represents a zelle token and its corresponding linked account used to map tokens to
 * account for the token management settings screen.
 *
 * @param value the zelle token
 * @param account the account the token is linked to
 */
data class SettingsToken(val value: String, val account: String)
