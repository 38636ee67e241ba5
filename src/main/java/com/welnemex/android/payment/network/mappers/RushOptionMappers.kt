/*
 * Maps rush options between the enum and their wire strings in both directions.
 */
package com.welnemex.android.payment.network.mappers

import com.welnemex.android.payment.model.RushOption

/**
 * null and any unlisted string fall back to STANDARD, so this never fails; "Express" would become
 * STANDARD.
 */
fun String?.toRushOption(): RushOption {
    return when (this) {
        "SecondDayEconomy" -> RushOption.SECOND_DAY_ECONOMY
        "SecondDay" -> RushOption.SECOND_DAY
        "Overnight" -> RushOption.OVERNIGHT
        "Standard" -> RushOption.STANDARD
        else -> RushOption.STANDARD
    }
}

/**
 * There is no else, so adding an enum constant stops compilation here until it gets a string.
 * toRushOption must learn that string too, or it reads back as STANDARD.
 */
fun RushOption.toNetwork(): String {
    return when (this) {
        RushOption.STANDARD -> "Standard"
        RushOption.OVERNIGHT -> "Overnight"
        RushOption.SECOND_DAY -> "SecondDay"
        RushOption.SECOND_DAY_ECONOMY -> "SecondDayEconomy"
    }
}
