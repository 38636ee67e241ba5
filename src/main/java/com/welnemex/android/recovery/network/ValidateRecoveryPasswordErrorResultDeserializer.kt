/*
 * Decodes a password-validation error node, reading the violated rules only when its "type" is
 * "InvalidPassword".
 */
package com.welnemex.android.recovery.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class ValidateRecoveryPasswordErrorResultDeserializer :
    JsonNodeDeserializer<ValidateRecoveryPasswordErrorResult>(ValidateRecoveryPasswordErrorResult::class.java) {

    override fun deserialize(node: SafeJsonNode): ValidateRecoveryPasswordErrorResult =
        when (node.getText("type")) {
            "InvalidPassword" -> ValidateRecoveryPasswordErrorResult.ViolatedRules(node.getElementList("violatedRules", String::class.java))
            else -> ValidateRecoveryPasswordErrorResult.NotRecognizedByClient
        }
}
