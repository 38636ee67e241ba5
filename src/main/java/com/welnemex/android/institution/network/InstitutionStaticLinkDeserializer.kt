/*
 * Turns a JSON node into an InstitutionStaticLink by reading its linkType, label and url text
 * fields. The label and url are passed through as read, and the raw linkType string is mapped to
 * an InstitutionStaticLinkType enum value.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.InstitutionStaticLink
import com.welnemex.android.institution.model.InstitutionStaticLinkType
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class InstitutionStaticLinkDeserializer : JsonNodeDeserializer<InstitutionStaticLink>(
    InstitutionStaticLink::class.java
) {
    override fun deserialize(node: SafeJsonNode): InstitutionStaticLink {
        return InstitutionStaticLink(
            getType(node.getText("linkType")),
            node.getText("label"),
            node.getText("url")
        )
    }

    /**
     * Only an exact, case-sensitive match on NetNewAccount gives NET_NEW_ACCOUNT; every other
     * string falls back to NOT_RECOGNIZED_BY_CLIENT instead of failing.
     */
    private fun getType(type:String):InstitutionStaticLinkType =
        if (type == "NetNewAccount") {
            InstitutionStaticLinkType.NET_NEW_ACCOUNT
        } else {
            InstitutionStaticLinkType.NOT_RECOGNIZED_BY_CLIENT
        }
}
