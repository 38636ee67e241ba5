/*
 * Builds a RewardRequirement from a node by reading the label, met flag and icon text first, then
 * choosing the subclass from the type text. Unknown icon or type strings become not-recognized
 * fallbacks instead of failing.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.RewardRequirement
import com.welnemex.android.account.model.RewardRequirementIcon
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class RewardRequirementDeserializer : JsonNodeDeserializer<RewardRequirement>(RewardRequirement::class.java) {

    override fun deserialize(node: SafeJsonNode): RewardRequirement {
        val name = node.getText("label")
        val isMet = node.getBoolean("isMet")
        // Matching is exact and case-sensitive, so for example "receipt" maps to
        // NOT_RECOGNIZED_BY_CLIENT.
        val icon = when (node.getText("icon")) {
            "Receipt" -> RewardRequirementIcon.RECEIPT
            "Deposit" -> RewardRequirementIcon.DEPOSIT
            "Card" -> RewardRequirementIcon.CARD
            "Login" -> RewardRequirementIcon.LOGIN
            else -> RewardRequirementIcon.NOT_RECOGNIZED_BY_CLIENT
        }

        // Each of the Count and Boolean branches reads only its own extra fields. Any other type
        // keeps just the icon, label and isMet.
        return when (node.getText("type")) {
            "Count" -> RewardRequirement.CountValue(
                icon = icon,
                label = name,
                isMet = isMet,
                currentCount = node.getInt("currentCount"),
                requiredCount = node.getInt("requiredCount"),
            )

            "Boolean" -> RewardRequirement.BooleanValue(
                icon = icon,
                label = name,
                isMet = isMet,
                unmetLabel = node.getText("unmetLabel"),
                metLabel = node.getText("metLabel"),
            )

            else -> RewardRequirement.NotRecognizedByClientValue(icon, name, isMet)
        }
    }
}
