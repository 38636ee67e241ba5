/*
 * Holds what the account rewards screen shows, and derives its visibility flags and last-updated
 * label from the constructor values. These derived properties are computed when the object is
 * built, so copy() with new values recomputes them.
 */
package com.welnemex.android.account.presentation.rewards

import com.welnemex.android.account.R
import com.welnemex.android.account.model.PreviousReward
import com.welnemex.android.account.model.RewardDetailsLink
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.utils.DateFormatUtil

data class AccountRewardsViewState(
    val showingLoading: Boolean,
    val title: String,
    val description: String,
    val rewardRequirements: List<RenderableRewardRequirementViewState>,
    val previousRewards: PreviousReward?,
    val updated: Long,
    val rewardDetailsLink: RewardDetailsLink?,
    val showingGenericError: Boolean,
    val noRewardsErrorDialog: ConfirmationDialogViewState?,
) {

    val isPreviousMonthRewardVisible = previousRewards != null

    /**
     * An empty requirement list hides the link even when a link is present.
     */
    val isRewardDetailsLinkVisible = rewardDetailsLink != null && rewardRequirements.isNotEmpty()

    /**
     * The isNotEmpty check is needed because all{} returns true on an empty list; with two
     * requirements where one is unmet, the result is false.
     */
    val isMonthlyQualificationsMetVisible: Boolean =
        rewardRequirements.isNotEmpty() && rewardRequirements.all { it.isMet }

    val lastUpdated = StringProvider.stringProviderForResource(
        R.string.updated_prefix,
        DateFormatUtil.getSingleDateFormatLongWithoutYearUTC(updated),
    )
}
