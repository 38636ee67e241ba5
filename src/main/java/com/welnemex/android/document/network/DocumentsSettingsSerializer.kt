/*
 * Writes a DocumentsSettings object into a GripJsonGenerator as JSON fields. The serialize
 * override hands the work to the companion extension writeDocumentsSettings, which is internal, so
 * code elsewhere in the module can write the same fields. The delivery method is always written as
 * a string field. Notifications are built as a Gson JsonObject and written only when present.
 */
package com.welnemex.android.document.network

import com.welnemex.android.document.model.DocumentsDeliveryMethod
import com.welnemex.android.document.model.DocumentsNotificationSettings
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.utils.StringUtil
import com.google.gson.JsonObject

class DocumentsSettingsSerializer : JsonNodeSerializer<DocumentsSettings>(
    DocumentsSettings::class.java
) {
    override fun serialize(
        item: DocumentsSettings,
        jsonGenerator: GripJsonGenerator
    ) = with(Companion) {
        // with(Companion) brings the companion's extension function into scope, so it can be
        // called on jsonGenerator.
        jsonGenerator.writeDocumentsSettings(item)
    }

    companion object {
        internal fun GripJsonGenerator.writeDocumentsSettings(
            item: DocumentsSettings
        ) {
            writeStringField(
                "deliveryMethod", when (item.deliveryMethod) {
                    DocumentsDeliveryMethod.PAPER -> "paper"
                    DocumentsDeliveryMethod.ELECTRONIC -> "electronic"
                    DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC -> "bothPaperAndElectronic"
                }
            )
            // When notifications is null, no notifications field is written at all, not even a
            // JSON null.
            item.notifications?.let { notificationSettings ->
                val jsonObject = JsonObject()
                when (notificationSettings) {
                    is DocumentsNotificationSettings.Email -> {
                        jsonObject.addProperty("notificationMethod", "email")
                        jsonObject.addProperty("email", notificationSettings.email)
                    }
                    is DocumentsNotificationSettings.Phone -> {
                        jsonObject.addProperty("notificationMethod", "phone")
                        // The phone is passed through StringUtil.sanitizeUSPhoneNumber before it
                        // is stored, while email is written as given.
                        jsonObject.addProperty(
                            "phone",
                            StringUtil.sanitizeUSPhoneNumber(notificationSettings.phone)
                        )
                    }
                    DocumentsNotificationSettings.NoNotify -> {
                        jsonObject.addProperty("notificationMethod", "noNotify")
                    }
                }
                writeJsonElement("notifications", jsonObject)
            }
        }
    }
}
