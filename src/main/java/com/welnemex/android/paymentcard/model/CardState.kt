/*
 * Lists four card states; CardDisplay stores one as its cardState.
 */
package com.welnemex.android.paymentcard.model

enum class CardState {
    NORMAL,
    INFO,
    WARNING,
    NOT_RECOGNIZED_BY_CLIENT
}
