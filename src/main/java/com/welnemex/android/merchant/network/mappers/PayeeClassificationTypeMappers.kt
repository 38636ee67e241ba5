/*
 * Converts payee classification between exact network strings and the enum. Null or unmatched
 * strings read as NONE.
 */
package com.welnemex.android.merchant.network.mappers

import com.welnemex.android.merchant.model.PayeeClassificationType

fun String?.toPayeeClassificationType() = when(this) {
    "Company" -> PayeeClassificationType.COMPANY
    "Person" -> PayeeClassificationType.PERSON
    else -> PayeeClassificationType.NONE
}

fun PayeeClassificationType.toNetwork() = when (this) {
    // NONE has no network form, so a classification must be set before writing.
    PayeeClassificationType.NONE -> throw IllegalStateException("classification type missing")
    PayeeClassificationType.COMPANY -> "Company"
    PayeeClassificationType.PERSON -> "Person"
}
