/*
 * Builds a LoginOption from a JSON node by reading its details and loginOptionType text fields,
 * and converts the second with toLoginOptionType.
 */
package com.welnemex.android.signin.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.signin.model.LoginOption

class LoginOptionDeserializer : JsonNodeDeserializer<LoginOption>(LoginOption::class.java) {
    override fun deserialize(node: SafeJsonNode): LoginOption {
        return LoginOption(
            node.getText("details"),
            node.getText("loginOptionType").toLoginOptionType()
        )
    }
}
