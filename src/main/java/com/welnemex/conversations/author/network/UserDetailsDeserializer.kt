/*
 * Builds NetworkUserDetails from a JSON node whose single entry pairs a type name with its
 * content. Any type name other than the UserDetails one yields null.
 */
package com.welnemex.conversations.author.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/**
 * The cast widens the class literal to the nullable type argument, which the compiler cannot
 * check.
 */
@Suppress("UNCHECKED_CAST")
class UserDetailsDeserializer : JsonNodeDeserializer<NetworkUserDetails?>(NetworkUserDetails::class.java as Class<NetworkUserDetails?>) {
    override fun deserialize(node: SafeJsonNode): NetworkUserDetails? = node.singleEntry.let { (type, scope) ->
        when (type) {
            "com.welnemex.conversations.api.UserDetails" -> parseUserDetails(scope)
            else -> null
        }
    }

    /**
     * Names are read as direct text, while each optional field is read from a nested object's
     * "string" key, so a missing object gives null.
     */
    private fun parseUserDetails(node: SafeJsonNode) = NetworkUserDetails(
        firstName = node.getText("firstName"),
        lastName = node.getText("lastName"),
        photoUrl = node.getNullable("photoUrl")?.getText("string"),
        bio = node.getNullable("bio")?.getText("string"),
        location = node.getNullable("location")?.getText("string")
    )
}
