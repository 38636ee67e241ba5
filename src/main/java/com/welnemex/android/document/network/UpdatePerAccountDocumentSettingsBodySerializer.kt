/*
 * Writes the request body for per-account document settings, emitting the list of account settings
 * as a JSON array.
 */
package com.welnemex.android.document.network

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer
import java.io.IOException

/**
 * Responsible for generating json for [UpdatePerAccountDocumentSettingsBody] object.
 */
internal class UpdatePerAccountDocumentSettingsBodySerializer :
    JsonNodeSerializer<UpdatePerAccountDocumentSettingsBody>(UpdatePerAccountDocumentSettingsBody::class.java) {

    @Throws(IOException::class)
    override fun serialize(item: UpdatePerAccountDocumentSettingsBody, jsonGenerator: GripJsonGenerator) {
        // Uses the same "settings" key as the all-accounts body; here it holds an array rather
        // than one object.
        jsonGenerator.writeArray("settings", item.settings)
    }
}
