package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.InstitutionMessagesVo
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

internal class InstitutionMessagesDeserializer : JsonNodeDeserializer<InstitutionMessagesVo>(InstitutionMessagesVo::class.java) {

    /**
     * Several JSON keys differ from the property names, for example "rdcCheckFrontText" feeds
     * rdcFrontSnapshot. Only welnemexEnrollmentText is read as optional; every other key uses
     * getText.
     */
    override fun deserialize(node: SafeJsonNode): InstitutionMessagesVo =
        InstitutionMessagesVo(
            rdcSignup = node.getText("rdcSignup"),
            rdcFrontSnapshot = node.getText("rdcCheckFrontText"),
            rdcBackSnapshot = node.getText("rdcCheckBackText"),
            cardReOrder = node.getText("cardReorderText"),
            availableBalanceDisclosureText = node.getText("availableBalanceDisclosureText"),
            accountIdentifierTitle = node.getText("accountIdentifierLabelText"),
            addressChangeRequestText = node.getText("addressChangeRequestText"),
            accountOpeningMessage = node.getText("accountOpeningLinksLabelText"),
            welnemexEnrollmentText = node.getOptionalText("welnemexEnrollmentText"),
            lostStolenCardText = node.getText("lostStolenCardText")
        )

}
