/*
 * Describes one reward requirement row, pairing its name, met status and optional label with a
 * drawable chosen from its icon.
 */
package com.welnemex.android.account.presentation.rewards

import com.welnemex.android.account.R
import com.welnemex.android.account.model.RewardRequirementIcon
import com.welnemex.android.common.ui.StringProvider

data class RenderableRewardRequirementViewState(
    val icon: RewardRequirementIcon,
    val name: String,
    val isMet: Boolean,
    val requirementLabel: StringProvider?,
) {

    /**
     * Resolved once at construction; any icon value other than the four listed falls back to the
     * credit card drawable, the same one CARD uses.
     */
    val iconDrawable: Int = when (icon) {
        RewardRequirementIcon.CARD -> R.drawable.icon_outline_creditcard_24
        RewardRequirementIcon.DEPOSIT -> R.drawable.icon_outline_deposit_24
        RewardRequirementIcon.LOGIN -> R.drawable.icon_outline_login_24
        RewardRequirementIcon.RECEIPT -> R.drawable.icon_outline_receipt_24
        else -> R.drawable.icon_outline_creditcard_24 // Default
    }
}
