/*
 * isEnabled is true for every ability except NONE.
 */
package com.welnemex.android.institution.model

enum class ZelleAbility {
    NONE,
    SEND,
    REQUEST,
    SPLIT;

    fun isEnabled() = this != NONE
}
