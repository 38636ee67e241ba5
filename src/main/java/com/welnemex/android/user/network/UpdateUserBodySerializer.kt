/*
 * Writes the editable fields of an UpdateUserBody's user as JSON for the PUT user request. Names,
 * phone number and email go through writeOptionalStringField, and the address goes through
 * writeOptionalObjectField.
 */
package com.welnemex.android.user.network

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.user.model.UserType

internal class UpdateUserBodySerializer : JsonNodeSerializer<UpdateUserBody>(
    UpdateUserBody::class.java
) {
    override fun serialize(updateUserBody: UpdateUserBody, jsonGenerator: GripJsonGenerator) {
        val user = updateUserBody.user
        jsonGenerator.writeOptionalStringField("firstName", user.firstName)
        jsonGenerator.writeOptionalStringField("middleName", user.middleName)
        jsonGenerator.writeOptionalStringField("lastName", user.lastName)
        jsonGenerator.writeOptionalStringField("phoneNumber", user.phoneNumber)
        jsonGenerator.writeOptionalStringField("email", user.email)
        // userType is written on every call, and any value other than BUSINESS becomes Individual.
        // UserDeserializer reads the same two words in reverse.
        jsonGenerator.writeStringField("userType", if (user.userType == UserType.BUSINESS) "Business" else "Individual")
        jsonGenerator.writeOptionalObjectField("address", user.address)
    }
}
