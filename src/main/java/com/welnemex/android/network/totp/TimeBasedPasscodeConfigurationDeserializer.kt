/*
 * Reads the TOTPSecret text and TOTPInterval long from a JSON node into a configuration whose
 * fields match the key (Base32) and interval that generateCode takes.
 */
package com.welnemex.android.network.totp

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class TimeBasedPasscodeConfigurationDeserializer :
    JsonNodeDeserializer<TimeBasedPasscodeConfiguration>(TimeBasedPasscodeConfiguration::class.java) {
    override fun deserialize(node: SafeJsonNode): TimeBasedPasscodeConfiguration {
        return TimeBasedPasscodeConfiguration(
            secret = node.getText("TOTPSecret"),
            interval = node.getLong("TOTPInterval")
        )
    }
}
