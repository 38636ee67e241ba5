/*
 * Enumerates four kinds of login question, one of them UNKNOWN.
 */
package com.welnemex.android.signin.model

enum class LoginQuestionType {
    UNKNOWN,
    PRIMARY_AUTH,
    BILL_PAY,
    OUT_OF_BAND
}
