/*
 * Models one reward condition as a sealed set of variants, so a when over them can be exhaustive;
 * each variant carries an icon, a label and a met flag.
 */
package com.welnemex.android.account.model

sealed class RewardRequirement {
    abstract val icon: RewardRequirementIcon

    abstract val label: String
    abstract val isMet: Boolean

    /**
     * isMet is passed in, not computed from currentCount and requiredCount.
     */
    data class CountValue(
        override val icon: RewardRequirementIcon,
        override val label: String,
        override val isMet: Boolean,
        val currentCount: Int,
        val requiredCount: Int,
    ) : RewardRequirement()

    data class BooleanValue(
        override val icon: RewardRequirementIcon,
        override val label: String,
        override val isMet: Boolean,
        val unmetLabel: String,
        val metLabel: String,
    ) : RewardRequirement()

    /**
     * Carries only the shared fields.
     */
    data class NotRecognizedByClientValue(
        override val icon: RewardRequirementIcon,
        override val label: String,
        override val isMet: Boolean,
    ) : RewardRequirement()
}
