package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.useragreement.network.NetworkInstitutionEula
import com.welnemex.android.useragreement.network.toDomain

class PrimaryInstitutionResultDeserializer :
    JsonNodeDeserializer<PrimaryInstitutionResult>(PrimaryInstitutionResult::class.java) {
    /**
     * The institution is read from the root node itself, so its fields sit at the top level beside
     * "eula". The EULA is mapped from its network type to the domain model.
     */
    override fun deserialize(node: SafeJsonNode): PrimaryInstitutionResult {
        return PrimaryInstitutionResult(
            institution = node.getAsElement(PrimaryInstitution::class.java),
            eula = node.getElement("eula", NetworkInstitutionEula::class.java).toDomain()
        )
    }
}
