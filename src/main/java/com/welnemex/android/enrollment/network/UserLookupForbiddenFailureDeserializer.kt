/*
 * Maps a forbidden user-lookup JSON body to a UserLookupForbiddenFailure by switching on its type
 * text.
 */
package com.welnemex.android.enrollment.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class UserLookupForbiddenFailureDeserializer :
    JsonNodeDeserializer<UserLookupForbiddenFailure>(UserLookupForbiddenFailure::class.java) {
    /**
     * A null or unlisted type falls to NotRecognizedByClient. Only AgeRestriction reads a second
     * field, taking the integer age as minimumAge, so {"type":"AgeRestriction","age":18} becomes
     * AgeRestriction(18).
     */
    override fun deserialize(node: SafeJsonNode): UserLookupForbiddenFailure =
        when (node.getNullableText("type")) {
            "UnknownAge" -> UserLookupForbiddenFailure.UnknownAge
            "AttemptedCallWithoutAbility" -> UserLookupForbiddenFailure.AttemptedCallWithoutAbility
            "AgeRestriction" -> UserLookupForbiddenFailure.AgeRestriction(node.getInt("age"))
            "PhoneNumberDoesNotMatchCore" -> UserLookupForbiddenFailure.PhoneNumberDoesNotMatchCore
            else -> UserLookupForbiddenFailure.NotRecognizedByClient
        }
}
