/*
 * Parses an institution's document settings from JSON, turning server strings into enum sets and
 * defaults. Delivery data comes from the optional deliverySettings object. Notification methods,
 * document types, the start date, the SSO flag, the title and the account limit are read from the
 * top level. Arguments go to InstitutionDocumentsSettings by position, so their order must match
 * its constructor.
 */
package com.welnemex.android.document.network

import com.welnemex.android.document.model.DocumentsDeliveryMethod
import com.welnemex.android.document.model.DocumentsEnrollmentFlow
import com.welnemex.android.document.model.DocumentsNotificationMethod
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class InstitutionDocumentsSettingsDeserializer : JsonNodeDeserializer<InstitutionDocumentsSettings>(
    InstitutionDocumentsSettings::class.java) {
    /**
     * Enrollment flow falls back to ALL_OR_NONE both when deliverySettings is absent and when the
     * value is unrecognised. A missing enrollment message becomes an empty string, and
     * paperDeliveryFee stays null. Unknown notification strings are dropped, but every
     * documentTypes entry is mapped.
     */
    override fun deserialize(node: SafeJsonNode): InstitutionDocumentsSettings =
        InstitutionDocumentsSettings(
            (node.getOptional("deliverySettings").fold(
                {
                    // A missing deliverySettings object yields no supported delivery methods.
                    emptyList<String>()
                },{
                    // Unrecognised strings are dropped by mapNotNull, and toSet removes
                    // duplicates, so ["paper","fax","paper"] becomes {PAPER}.
                    it.getElementList("supportedDeliveryMethods", String::class.java)
                })).mapNotNull { documentDeliveryMethod ->
                when (documentDeliveryMethod) {
                    "paper" -> DocumentsDeliveryMethod.PAPER
                    "electronic" -> DocumentsDeliveryMethod.ELECTRONIC
                    "bothPaperAndElectronic" -> DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC
                    else -> null
                }
            }.toSet(),
            when (node.getNullable("deliverySettings")?.getText("enrollmentFlow")) {
                "perAccount" -> DocumentsEnrollmentFlow.PER_ACCOUNT
                "allOrNone" -> DocumentsEnrollmentFlow.ALL_OR_NONE
                else -> DocumentsEnrollmentFlow.ALL_OR_NONE

            }
            ,
            node.getNullable("deliverySettings")?.getText("enrollmentMessage") ?: "",
            node.getNullable("deliverySettings")?.getNullableDecimalValue("paperDeliveryFee"),
            (node.getElementList("supportedNotificationMethods",String::class.java)).mapNotNull { documentNotificationMethod ->
                when (documentNotificationMethod) {
                    "email" -> DocumentsNotificationMethod.EMAIL
                    "phone" -> DocumentsNotificationMethod.PHONE
                    "noNotify" -> DocumentsNotificationMethod.NO_NOTIFY
                    else -> null
                }
            }.toSet(),
            (node.getElementList("documentTypes", String::class.java)).map { it.toDocumentType() }.toSet(),
            node.getDate("documentStartDate"),
            node.getBoolean("documentsNativeEnrollmentSSO"),
            node.getText("documentsTitle"),
            node.getInt("maximumConcurrentAccounts")
        )

}
