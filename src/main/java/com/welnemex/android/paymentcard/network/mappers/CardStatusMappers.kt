/*
 * Gives the network string for each card status; the exhaustive when covers every enum case.
 */
package com.welnemex.android.paymentcard.network.mappers

import com.welnemex.android.paymentcard.model.CardStatus

fun CardStatus.toNetwork(): String {
    return when(this) {
        CardStatus.LOST -> "Lost"
        CardStatus.STOLEN -> "Stolen"
        CardStatus.ACTIVATE -> "Activate"
        CardStatus.ON -> "On"
        CardStatus.OFF -> "Off"
        CardStatus.REORDERED -> "Reordered"
    }
}
