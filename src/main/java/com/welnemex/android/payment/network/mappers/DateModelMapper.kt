/*
 * Maps the date model between its wire string and the enum; a null or unrecognized string falls
 * back to DUE_DATE.
 */
package com.welnemex.android.payment.network.mappers

import com.welnemex.android.payment.model.DateModel

internal fun String?.toDateModel(): DateModel =
    when (this) {
        "DueDate" -> DateModel.DUE_DATE
        "ProcessingDate" -> DateModel.PROCESSING_DATE
        else -> DateModel.DUE_DATE
    }

internal fun DateModel.toNetwork(): String =
    when (this) {
        DateModel.DUE_DATE -> "DueDate"
        DateModel.PROCESSING_DATE -> "ProcessingDate"
    }
