/*
 * Bundles a rewards summary; the previous reward and details link use Option, so absence is None
 * rather than null.
 */
package com.welnemex.android.account.model

import arrow.core.Option

data class AccountRewards(
    val rewardRequirements: List<RewardRequirement>,
    val previousReward: Option<PreviousReward>,
    val title: String,
    val description: String,
    val updated: Long,
    val rewardDetailsLink: Option<RewardDetailsLink>,
)
