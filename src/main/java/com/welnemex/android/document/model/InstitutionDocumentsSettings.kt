/*
 * Holds one institution's documents configuration: delivery and notification methods, enrollment
 * flow and message, an optional paper fee, document types, a start date and limits.
 */
package com.welnemex.android.document.model

import com.welnemex.android.utils.datetime.toLocalDate
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate

/**
 * documentStartLocalDate is declared in the body, so equals, hashCode, toString and destructuring
 * ignore it; copy reruns the constructor and recomputes it from the new documentStartDate.
 */
data class InstitutionDocumentsSettings(
    val supportedDeliveryMethods: Set<DocumentsDeliveryMethod>,
    val enrollmentFlow: DocumentsEnrollmentFlow,
    val enrollmentMessage: String,
    val paperDeliveryFee: BigDecimal?,
    val supportedNotificationMethods: Set<DocumentsNotificationMethod>,
    val documentTypes: Set<DocumentType>,
    val documentStartDate: Long,
    val documentsNativeEnrollmentSSO: Boolean,
    val documentsTitle: String,
    val maximumConcurrentAccounts: Int,
) {
    /**
     * The LocalDate that [documentStartDate], an epoch-millisecond value, represented at time of construction.
     */
    val documentStartLocalDate: LocalDate = Instant.ofEpochMilli(documentStartDate).toLocalDate()
}
