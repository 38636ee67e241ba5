package com.welnemex.android.user.model

/**
 * The digits of a local passcode, kept as typed.
 */
data class Passcode(val value: String)
