/*
 * Converts InstitutionDocumentsSettings to and from one row of the institutionDocumentSettings
 * table. On write, each enum set becomes a comma-separated list of the integer codes from
 * Mappers.kt, and the fee is stored as plain decimal text. On read, those lists are split, parsed
 * and mapped back through the same codes. Both directions use the column constants of
 * InstitutionDocumentSettingsTable, so a column or code changed on one side must be changed on the
 * other.
 */
package com.welnemex.android.database.document

import android.database.Cursor
import arrow.core.toOption
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable.Companion.DOCUMENTS_NATIVE_ENROLLMENT_SSO
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable.Companion.DOCUMENTS_TITLE
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable.Companion.DOCUMENT_START_DATE
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable.Companion.DOCUMENT_TYPES
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable.Companion.ENROLLMENT_FLOW
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable.Companion.ENROLLMENT_MESSAGE
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable.Companion.ID
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable.Companion.MAXIMUM_CONCURRENT_ACCOUNTS
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable.Companion.PAPER_DELIVERY_FEE
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable.Companion.SUPPORTED_DELIVERY_METHODS
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable.Companion.SUPPORTED_NOTIFICATION_METHODS
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getOptionString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import java.math.BigDecimal

internal fun InstitutionDocumentsSettings.toContentValues() = DatabaseColumnContentValues().apply {
    // Every write uses the fixed id "settings", so there is one logical settings row; the
    // migrations for versions 183 and 185 update by this same id.
    put(ID, "settings")
    // For example, {PAPER, ELECTRONIC} is stored as "0,1", and an empty set is stored as "". The
    // order follows the set's iteration order.
    put(SUPPORTED_DELIVERY_METHODS, supportedDeliveryMethods.joinToString(",") { it.toInt().toString() })
    put(ENROLLMENT_FLOW, enrollmentFlow.toInt())
    put(ENROLLMENT_MESSAGE, enrollmentMessage)
    // toPlainString avoids exponent notation (1E+1 is written as "10"), so BigDecimal(it) in the
    // reader parses it back. A null fee becomes an empty Option.
    putOptionString(PAPER_DELIVERY_FEE, paperDeliveryFee?.toPlainString().toOption())
    put(
        SUPPORTED_NOTIFICATION_METHODS,
        supportedNotificationMethods.joinToString(",") { it.toInt().toString() })
    put(DOCUMENT_TYPES, documentTypes.joinToString(",") { it.toInt().toString() })
    put(DOCUMENT_START_DATE, documentStartDate)
    put(DOCUMENTS_NATIVE_ENROLLMENT_SSO, documentsNativeEnrollmentSSO)
    put(DOCUMENTS_TITLE, documentsTitle)
    put(MAXIMUM_CONCURRENT_ACCOUNTS, maximumConcurrentAccounts)
}

internal fun Cursor.toInstitutionDocumentsSettings(): InstitutionDocumentsSettings {
    val supportedDeliveryMethods = getString(SUPPORTED_DELIVERY_METHODS)
        .split(",")
        .mapNotNull { it.toIntOrNull()?.toDocumentsDeliveryMethod() }
        .toSet()
    // Any stored value other than 0 or 1 throws IllegalStateException.
    val enrollmentFlow = getInt(ENROLLMENT_FLOW).toDocumentsEnrollmentFlow()
    val enrollmentMessage = getString(ENROLLMENT_MESSAGE)
    // Fee text that is not a valid decimal makes the BigDecimal constructor throw
    // NumberFormatException.
    val paperDeliveryFee = getOptionString(PAPER_DELIVERY_FEE).map { BigDecimal(it) }.orNull()
    val supportedNotificationMethods = getString(SUPPORTED_NOTIFICATION_METHODS)
        .split(",")
        .mapNotNull { it.toIntOrNull()?.toDocumentsNotificationMethod() }
        .toSet()
    // Unknown numeric codes map to OTHER rather than throwing. Several unknown codes, such as
    // "5,7", collapse into a single OTHER in the set.
    val documentTypes = getString(DOCUMENT_TYPES)
        .split(",")
        .mapNotNull { it.toIntOrNull()?.toDocumentType() }
        .toSet()
    val documentStartDate = getLong(DOCUMENT_START_DATE)
    // Only 1 reads as true; 0 (the column default) and any other value read as false.
    val documentsNativeEnrollmentSSO = getInt(DOCUMENTS_NATIVE_ENROLLMENT_SSO) == 1
    val documentsTitle = getString(DOCUMENTS_TITLE)
    val maximumConcurrentAccounts = getInt(MAXIMUM_CONCURRENT_ACCOUNTS)

    return InstitutionDocumentsSettings(
        supportedDeliveryMethods,
        enrollmentFlow,
        enrollmentMessage,
        paperDeliveryFee,
        supportedNotificationMethods,
        documentTypes,
        documentStartDate,
        documentsNativeEnrollmentSSO,
        documentsTitle,
        maximumConcurrentAccounts,
    )
}
