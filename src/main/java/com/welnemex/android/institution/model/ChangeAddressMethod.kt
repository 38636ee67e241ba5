/*
 * Enumerates three ways to change an address, with NONE as an explicit choice.
 */
package com.welnemex.android.institution.model

enum class ChangeAddressMethod {
    NONE, CONVERSATIONS, DIRECT
}
