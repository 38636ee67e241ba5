/*
 * Builds an institution's display texts from one JSON node, with one key per property. These cover
 * the check-front and check-back prompts, sign-up, card reorder, the balance disclosure, labels,
 * address change, enrollment and lost or stolen card text. The deserializer is registered in
 * InstitutionApi's companion list.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.InstitutionMessagesVo
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/**
 * To make another message optional, switch its read from getText to getOptionalText, the getter
 * already used for welnemexEnrollmentText.
 */
internal class InstitutionMessagesDeserializer : JsonNodeDeserializer<InstitutionMessagesVo>(InstitutionMessagesVo::class.java) {

    /**
     * Several JSON keys differ from the property names, for example "rdcCheckFrontText" feeds
     * rdcCheckFrontMessage. Only welnemexEnrollmentText is read as optional; every other key uses
     * getText.
     */
    override fun deserialize(node: SafeJsonNode): InstitutionMessagesVo =
        InstitutionMessagesVo(
            rdcSignUpMessage = node.getText("rdcSignup"),
            rdcCheckFrontMessage = node.getText("rdcCheckFrontText"),
            rdcCheckBackMessage = node.getText("rdcCheckBackText"),
            cardReorderMessage = node.getText("cardReorderText"),
            availableBalanceMessage = node.getText("availableBalanceDisclosureText"),
            accountIdentifierLabelText = node.getText("accountIdentifierLabelText"),
            addressChangeRequestText = node.getText("addressChangeRequestText"),
            accountOpeningLinksLabelText = node.getText("accountOpeningLinksLabelText"),
            welnemexEnrollmentText = node.getOptionalText("welnemexEnrollmentText"),
            lostStolenCardText = node.getText("lostStolenCardText")
        )

}
