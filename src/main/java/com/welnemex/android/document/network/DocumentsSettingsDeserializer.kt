/*
 * Parses the delivery and notification object shown in the KDoc into DocumentsSettings. The
 * per-account and all-accounts deserializers reach this parser by asking for DocumentsSettings by
 * class.
 */
package com.welnemex.android.document.network

import com.welnemex.android.document.model.DocumentsDeliveryMethod
import com.welnemex.android.document.model.DocumentsNotificationSettings
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/**
 * {
 *   "deliveryMethod": "electronic",
 *   "notifications": {
 *     "notificationMethod": "noNotify"
 *   }
 * }
 * or
 * {
 *   "deliveryMethod": "electronic",
 *   "notifications": {
 *     "notificationMethod": "phone",
 *     "phone": ""
 *   }
 * }
 * or
 * {
 *   "deliveryMethod": "electronic",
 *   "notifications": {
 *     "notificationMethod": "email",
 *     "email": ""
 *   }
 * }
 */
internal class DocumentsSettingsDeserializer: JsonNodeDeserializer<DocumentsSettings>(DocumentsSettings::class.java) {

    /**
     * An unknown deliveryMethod falls back to PAPER instead of failing, so "mail" reads the same
     * as "paper".
     */
    override fun deserialize(node: SafeJsonNode): DocumentsSettings =
        DocumentsSettings(
            deliveryMethod = when (node.getText("deliveryMethod")) {
                "paper" -> DocumentsDeliveryMethod.PAPER
                "electronic" -> DocumentsDeliveryMethod.ELECTRONIC
                "bothPaperAndElectronic" -> DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC
                else -> DocumentsDeliveryMethod.PAPER
            },
            notifications = node.getNullable("notifications")?.toNotificationSettings()
        )

    /**
     * A missing notifications object gives null through getNullable, and so does an unrecognised
     * notificationMethod, so the two cases look alike to callers. The phone and email fields are
     * read only in their own branches, so a noNotify object needs neither field.
     */
    private fun SafeJsonNode.toNotificationSettings(): DocumentsNotificationSettings? =
        when (getText("notificationMethod")) {
            "noNotify" -> DocumentsNotificationSettings.NoNotify
            "phone" -> DocumentsNotificationSettings.Phone(phone = getText("phone"))
            "email" -> DocumentsNotificationSettings.Email(email = getText("email"))
            else -> null
        }

}
