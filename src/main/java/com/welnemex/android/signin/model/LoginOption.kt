/*
 * Pairs a login option's details text with its LoginOptionType value.
 */
package com.welnemex.android.signin.model

data class LoginOption(
    val details: String,
    val loginOptionType: LoginOptionType
)
