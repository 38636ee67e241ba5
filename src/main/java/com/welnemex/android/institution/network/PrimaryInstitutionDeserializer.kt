/*
 * Turns an institution JSON object into a PrimaryInstitution by reading each field from a
 * SafeJsonNode and passing them all to the constructor in one call. Scalar fields come straight
 * from the node, while nested objects and lists are handed back to the node with a target class. A
 * few raw string lists are mapped into domain values by small private helpers. When an optional
 * field is missing, the code substitutes a fixed default, keeps the Option, or uses null,
 * depending on the field.
 */
package com.welnemex.android.institution.network

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.institution.model.AvailableTransferFrequency
import com.welnemex.android.institution.model.ExternalTransferSettings
import com.welnemex.android.institution.model.InstitutionBalanceSettings
import com.welnemex.android.institution.model.InstitutionCardAbility
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionMessagesVo
import com.welnemex.android.institution.model.InstitutionStaticLink
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.model.RegDSettings
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.institution.model.SmallBusinessSettings
import com.welnemex.android.institution.model.TransferMemoSettings
import com.welnemex.android.institution.network.mappers.toDomain
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class PrimaryInstitutionDeserializer :
    JsonNodeDeserializer<PrimaryInstitution>(PrimaryInstitution::class.java) {
    override fun deserialize(node: SafeJsonNode): PrimaryInstitution {
        val id = InstitutionId(node.getText("id"))
        val name = node.getText("name")
        val phoneNumber = node.getText("phoneNumber")
        val connectOptional = node.getOptionalText("contactHtml")
        val supportEmail = node.getText("supportEmail")
        val frequencies = getAvailableTransferFrequencies(node)
        val abilities = node.getElement("abilities", NetworkInstitutionAbilities::class.java).toDomain()

        val externalTransferSettings = node.getElement(
            "externalTransferSettings",
            ExternalTransferSettings::class.java
        )
        val displayStrings = node.getElement("displayStrings", InstitutionMessagesVo::class.java)
        val balanceSettings = node.getElementList(
            "balanceDisplaySettings",
            InstitutionBalanceSettings::class.java
        )
        val accountTypes = node.getElementList("accountTypes", String::class.java)
        val cardAbilities = getCardAbilities(node)
        val contactEmail = node.getText("contactEmail")
        val links = node.getElementList("links", InstitutionLink::class.java)

        val staticLinksOptional =
            node.getOptionalElementList("staticLinks", InstitutionStaticLink::class.java)

        // A missing staticLinks list becomes an empty list rather than staying an Option, so the
        // model always receives a plain list.
        val staticLinks = when (staticLinksOptional) {
            None -> defaultStaticLinks()

            is Some -> staticLinksOptional.value
        }

        val minimumVersion = getMinimumVersion(node)
        // The three fee values stay wrapped in Option and are passed to the model as they are, so
        // an absent fee is not turned into zero.
        val transferFee = node.getOptionalDecimalValue("transferFee")
        val billPayFee = node.getOptionalDecimalValue("billPayFee")
        val billPayP2PFee = node.getOptionalDecimalValue("billPayP2PFee")
        val smallBusinessSettings =
            node.getElement("smallBusinessSettings", SmallBusinessSettings::class.java)
        // This limit is optional and passed on as an Option, while travelNoticeCharLimit below is
        // read with getInt.
        val accountNameCharLimit = node.getOptionalInt("accountNameCharLimit")
        val regDSettings = node.getElement("regDSettings", RegDSettings::class.java)
        val privacyPolicyUrl = node.getOptionalText("privacyPolicyUrl")

        val transferMemoSettingsOptional =
            node.getOptionalElement("transferMemos", TransferMemoSettings::class.java)

        // Without a transferMemos object, the settings fall back to TransferMemoSettings(false)
        // from defaultTransferMemoSettings.
        val transferMemoSettings = when (transferMemoSettingsOptional) {
            None -> defaultTransferMemoSettings()

            is Some -> transferMemoSettingsOptional.value
        }

        val travelNoticeCharLimit = node.getInt("travelNoticeCharLimit")

        val routingNumberOptional = node.getOptionalText("routingNumber")

        // The routing number is the one optional field turned into a nullable value instead of
        // being kept as an Option or defaulted: "routingNumber": "X" gives RoutingNumber("X"), and
        // no entry gives null.
        val routingNumber = when (routingNumberOptional) {
            None -> null

            is Some -> RoutingNumber(routingNumberOptional.value)
        }

        return PrimaryInstitution(
            id = id,
            name = name,
            phoneNumber = phoneNumber,
            contactHtml = connectOptional,
            availableTransferFrequencies = frequencies,
            supportEmail = supportEmail,
            abilities = abilities,
            externalTransferSettings = externalTransferSettings,
            messages = displayStrings,
            balanceSettings = balanceSettings,
            accountTypes = accountTypes,
            cardAbilities = cardAbilities,
            contactEmail = contactEmail,
            institutionLinks = links,
            institutionStaticLinks = staticLinks,
            minimumVersion = minimumVersion,
            transferFee = transferFee,
            billPayFee = billPayFee,
            billPayP2PFee = billPayP2PFee,
            smallBusinessSettings = smallBusinessSettings,
            accountNameCharLimit = accountNameCharLimit,
            regDSettings = regDSettings,
            privacyPolicyUrl = privacyPolicyUrl,
            transferMemoSettings = transferMemoSettings,
            travelNoticeCharLimit = travelNoticeCharLimit,
            routingNumber = routingNumber,
        )
    }

    /**
     * Each string in availableTransferFrequencies is converted with toAvailableTransferFrequency,
     * keeping the order of the JSON array, so an empty array gives an empty list.
     */
    private fun getAvailableTransferFrequencies(node: SafeJsonNode): List<AvailableTransferFrequency> {
        return node.getElementList("availableTransferFrequencies", String::class.java)
            .map { it.toAvailableTransferFrequency() }
    }

    /**
     * Looks inside the nested minimumVersions object for its android entry. A missing object
     * yields None, and for {"minimumVersions": {"android": 42}} the result is what getOptionalInt
     * reads there.
     */
    private fun getMinimumVersion(node: SafeJsonNode): Option<Int> {
        val minimumVersions = node.getOptional("minimumVersions")
        return when (minimumVersions) {
            None -> None
            is Some -> {
                minimumVersions.value.getOptionalInt("android")
            }
        }
    }

    /**
     * Maps the cardManagementAbilities strings one by one with toInstitutionCardAbility. When the
     * list is absent, the institution gets an empty list of card abilities.
     */
    private fun getCardAbilities(node: SafeJsonNode): List<InstitutionCardAbility> {
        val optional = node.getOptionalElementList("cardManagementAbilities", String::class.java)
        return when (optional) {
            None -> {
                emptyList()
            }

            is Some -> {
                val cardAbilitiesStr = optional.value
                cardAbilitiesStr.map { it.toInstitutionCardAbility() }
            }
        }
    }

    private fun defaultTransferMemoSettings() = TransferMemoSettings(false)

    private fun defaultStaticLinks() = emptyList<InstitutionStaticLink>()
}
