/*
 * Writes the request body that applies one set of document settings to all accounts, emitting the
 * wrapped settings as a single JSON field.
 */
package com.welnemex.android.document.network

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer
import java.io.IOException

/**
 * Responsible for generating json for [UpdateAllAccountsDocumentSettingsBody] object.
 */
internal class UpdateAllAccountsDocumentSettingsBodySerializer :
    JsonNodeSerializer<UpdateAllAccountsDocumentSettingsBody>(UpdateAllAccountsDocumentSettingsBody::class.java) {

    @Throws(IOException::class)
    override fun serialize(item: UpdateAllAccountsDocumentSettingsBody, jsonGenerator: GripJsonGenerator) {
        // The key is a string literal, so renaming the settings property in the body class leaves
        // the written JSON unchanged.
        jsonGenerator.writeObjectField("settings", item.settings)
    }
}
