/*
 * Maps a rewards JSON node into AccountRewards. Requirement and details-link elements go to their
 * own element deserializers, and the optional previous reward is decoded here by the private
 * helper.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountRewards
import com.welnemex.android.account.model.PreviousReward
import com.welnemex.android.account.model.RewardDetailsLink
import com.welnemex.android.account.model.RewardRequirement
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

class AccountRewardsDeserializer : JsonNodeDeserializer<AccountRewards>(AccountRewards::class.java) {
    override fun deserialize(node: SafeJsonNode): AccountRewards =
        with(node) {
            // deserializeRewards runs only on the node that getOptional returns for
            // previousReward, so a missing entry stays empty.
            AccountRewards(
                rewardRequirements = getElementList("rewardRequirements", RewardRequirement::class.java),
                previousReward = getOptional("previousReward").map { deserializeRewards(it) },
                title = getText("title"),
                description = getText("description"),
                updated = getDate("updated"),
                rewardDetailsLink = getOptionalElement("rewardDetailsLink", RewardDetailsLink::class.java),
            )
        }

    private fun deserializeRewards(node: SafeJsonNode): PreviousReward {
        // A previous reward always has label text, but its decimal value is read as optional.
        return PreviousReward(node.getText("label"), node.getOptionalDecimalValue("value"))
    }
}
