/*
 * Serializes a UserActivityRequest into a nested activity object that holds the type and method.
 * It writes activityTime as a top-level field beside that object.
 */
package com.welnemex.android.user.network

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer
import com.google.gson.JsonObject

internal class UserActivityRequestSerializer :
    JsonNodeSerializer<UserActivityRequest>(UserActivityRequest::class.java) {

    override fun serialize(request: UserActivityRequest, jsonGenerator: GripJsonGenerator) {
        val json = JsonObject()

        // UserActivityType has only APP_UNLOCK, so this single branch covers every request that
        // exists today.
        when (request.activityType) {
            UserActivityType.APP_UNLOCK -> {
                json.addProperty("activityType", "AppUnlock")
                val methodName = when (request.activityMethod) {
                    UserActivityMethod.PIN -> "pin"
                    UserActivityMethod.FINGERPRINT -> "fingerprint"
                    UserActivityMethod.FACE -> "face"
                }
                json.addProperty("method", methodName)

                jsonGenerator.writeObjectField("activity", json)
                // The Long is written as its decimal string, so 1500 is sent as "1500" and not as
                // a JSON number.
                jsonGenerator.writeStringField("activityTime", request.activityTime.toString())
            }
        }
    }
}
