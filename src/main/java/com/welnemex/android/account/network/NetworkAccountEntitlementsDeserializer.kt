/*
 * Builds NetworkAccountEntitlements from a JSON node with defaults for the optional fields.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

internal class NetworkAccountEntitlementsDeserializer : JsonNodeDeserializer<NetworkAccountEntitlements>(NetworkAccountEntitlements::class.java) {
    override fun deserialize(node: SafeJsonNode): NetworkAccountEntitlements = with(node) {
        // A missing zelle flag reads as false and missing links as an empty list, so only
        // accountId is read without a default.
        NetworkAccountEntitlements(
            AccountId(getText("accountId")),
            getNullableBoolean("zelle") ?: false,
            getNullableElementList("links", InstitutionLink::class.java) ?: emptyList()
        )
    }
}
