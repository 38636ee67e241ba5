/*
 * Maps the document enums to the integer codes stored in the settings table and back again, plus a
 * deprecated string mapping for document types. The readers for delivery method, enrollment flow
 * and notification method throw IllegalStateException on an unknown code. The DocumentType reader
 * falls back to OTHER instead. The codes are persisted, so renumbering any of them would misread
 * rows already stored.
 */
package com.welnemex.android.database.document

import com.welnemex.android.document.model.DocumentType
import com.welnemex.android.document.model.DocumentsDeliveryMethod
import com.welnemex.android.document.model.DocumentsEnrollmentFlow
import com.welnemex.android.document.model.DocumentsNotificationMethod

internal fun DocumentsDeliveryMethod.toInt(): Int = when (this) {
    DocumentsDeliveryMethod.PAPER -> 0
    DocumentsDeliveryMethod.ELECTRONIC -> 1
    DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC -> 2
}

internal fun Int.toDocumentsDeliveryMethod(): DocumentsDeliveryMethod = when (this) {
    0 -> DocumentsDeliveryMethod.PAPER
    1 -> DocumentsDeliveryMethod.ELECTRONIC
    2 -> DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC
    else -> throw IllegalStateException("Invalid database value. DocumentsDeliveryMethod must be within 0-2")
}

internal fun DocumentsEnrollmentFlow.toInt(): Int = when (this) {
    DocumentsEnrollmentFlow.PER_ACCOUNT -> 0
    DocumentsEnrollmentFlow.ALL_OR_NONE -> 1
}

/**
 * An unknown value such as 2 throws rather than picking a default, so a corrupt row fails the
 * whole cursor read.
 */
internal fun Int.toDocumentsEnrollmentFlow(): DocumentsEnrollmentFlow = when (this) {
    0 -> DocumentsEnrollmentFlow.PER_ACCOUNT
    1 -> DocumentsEnrollmentFlow.ALL_OR_NONE
    else -> throw IllegalStateException("Invalid database value. DocumentsEnrollmentFlow must be within 0-1")
}

internal fun DocumentsNotificationMethod.toInt(): Int = when (this) {
    DocumentsNotificationMethod.EMAIL -> 0
    DocumentsNotificationMethod.PHONE -> 1
    DocumentsNotificationMethod.NO_NOTIFY -> 2
}

internal fun Int.toDocumentsNotificationMethod(): DocumentsNotificationMethod = when (this) {
    0 -> DocumentsNotificationMethod.EMAIL
    1 -> DocumentsNotificationMethod.PHONE
    2 -> DocumentsNotificationMethod.NO_NOTIFY
    else -> throw IllegalStateException("Invalid database value. DocumentsNotificationMethod must be within 0-2")
}

internal fun DocumentType.toInt(): Int = when (this) {
    DocumentType.STATEMENT -> 0
    DocumentType.NOTICE -> 1
    DocumentType.TAX -> 2
    DocumentType.OTHER -> -1
}

/**
 * Unlike the other readers, this one never throws. Any unknown code, for example 7 or -1, becomes
 * OTHER.
 */
internal fun Int.toDocumentType(): DocumentType = when (this) {
    0 -> DocumentType.STATEMENT
    1 -> DocumentType.NOTICE
    2 -> DocumentType.TAX
    else -> DocumentType.OTHER
}

//region legacy documents
@Deprecated(message = "only used by legacy documents")
internal fun String?.toDocumentType(): DocumentType = when (this) {
    "statement" -> DocumentType.STATEMENT
    "notice" -> DocumentType.NOTICE
    "tax" -> DocumentType.TAX
    else -> DocumentType.OTHER
}

/**
 * OTHER is written as "", which the String? reader above maps back to OTHER through its else
 * branch, just as it does for null.
 */
@Deprecated(message = "only used by legacy documents")
internal fun DocumentType.toDatabaseValue(): String? = when (this) {
    DocumentType.STATEMENT -> "statement"
    DocumentType.NOTICE -> "notice"
    DocumentType.TAX -> "tax"
    DocumentType.OTHER -> ""
}
//endregion
