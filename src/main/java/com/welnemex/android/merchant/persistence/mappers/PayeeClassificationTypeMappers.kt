package com.welnemex.android.merchant.persistence.mappers

import com.welnemex.android.merchant.model.PayeeClassificationType
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain

/**
 * Stored integer codes; changing or reusing a number alters how existing rows are read.
 */
private val payeeClassificationTypeMapping = mapOf(0 to PayeeClassificationType.NONE, 1 to PayeeClassificationType.COMPANY, 2 to PayeeClassificationType.PERSON)

fun Int.toPayeeClassificationType() = payeeClassificationTypeMapping.toDomain(this)
fun PayeeClassificationType.toDatabase() = payeeClassificationTypeMapping.toDatabase(this)
