/*
 * Maps the fund model between its wire string and the enum; a null or unrecognized string falls
 * back to GOOD_FUNDS.
 */
package com.welnemex.android.payment.network.mappers

import com.welnemex.android.payment.model.FundModel

internal fun String?.toFundModel(): FundModel =
    when (this) {
        "GoodFunds" -> FundModel.GOOD_FUNDS
        "Risk" -> FundModel.RISK
        else -> FundModel.GOOD_FUNDS
    }

internal fun FundModel.toNetwork(): String =
    when (this) {
        FundModel.GOOD_FUNDS -> "GoodFunds"
        FundModel.RISK -> "Risk"
    }
