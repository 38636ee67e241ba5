/*
 * Enumerates the three kinds a LoginOption can have: SMS, VOICE and EMAIL.
 */
package com.welnemex.android.signin.model

enum class LoginOptionType {
    SMS, VOICE, EMAIL
}
