/*
 * Builds the rewards screen as an ordered list of recycler models from an AccountRewardsViewState.
 * createModels reads the current state and picks one branch: nothing, an error row with a retry
 * callback, a progress row, or the full rewards layout from createRewardsModels. Each model's id
 * starts with a domain constant, and requirement rows add their own content to it.
 */
package com.welnemex.android.account.presentation.rewards

import android.content.Context
import com.welnemex.android.account.R
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel

class AccountRewardsController(
  private val context: Context,
  private val accountRewardsErrorClickListener: () -> Unit,
) : RecyclerController() {

  companion object {
    private const val PROGRESS_DOMAIN = "progressDomain"
    private const val ERROR_DOMAIN = "errorDomain"
    private const val BANNER_DOMAIN = "bannerDomain"
    private const val SUMMARY_DOMAIN = "summaryDomain"
    private const val REWARDS_DOMAIN = "rewardsDomain"
    private const val LAST_UPDATED_DOMAIN = "lastUpdatedDomain"
    private const val PREVIOUS_REWARDS_DOMAIN = "previousRewardsDomain"
  }

  /**
   * Null until first assigned, and createModels returns an empty list while it is null.
   */
  var state: AccountRewardsViewState? by RebuildProperty(null)

  override fun createModels(): List<RecyclerModel<*>> {
    val data = state
    // Error is checked before loading, so a state with both flags set shows only the error row.
    return when {
      data == null -> emptyList()
      data.showingGenericError ->
        listOf(
          AccountRewardsErrorRecyclerModel(accountRewardsErrorClickListener).id(ERROR_DOMAIN)
        )
      data.showingLoading -> listOf(SingleViewEpoxyModel(R.layout.view_account_rewards_progress).id(PROGRESS_DOMAIN))
      else -> createRewardsModels(data)
    }
  }

  private fun createRewardsModels(data: AccountRewardsViewState): List<RecyclerModel<*>> {
    // With no requirements nothing is shown, not even the summary or last-updated rows.
    if (data.rewardRequirements.isEmpty()) return emptyList()
    val modelList = ArrayList<RecyclerModel<*>>()

    // rewards
    data.rewardRequirements.forEach {
      modelList.add(
        AccountRewardsRequirementModel(it.iconDrawable, it.name, it.isMet, it.requirementLabel)
          .id(REWARDS_DOMAIN, it.icon.name, it.name, it.isMet.toString(), it.requirementLabel?.provideString(context) ?: "")
      )
    }

    val bannerModel = SingleViewEpoxyModel(R.layout.view_account_rewards_banner).id(BANNER_DOMAIN)
    val previousRewardsModel = data.previousRewards?.let {
      AccountRewardsPreviousRewardsModel(it).id(PREVIOUS_REWARDS_DOMAIN)
    }

    // listOfNotNull drops the banner when isMonthlyQualificationsMetVisible is false, and drops
    // the previous-rewards row when previousRewards is null or its flag is false. For example,
    // three requirements with every flag on and a previous reward give seven rows.
    return listOfNotNull(
      bannerModel.takeIf { data.isMonthlyQualificationsMetVisible },
      AccountRewardsSummaryModel(data.title, data.description).id(SUMMARY_DOMAIN),
      *modelList.toTypedArray(),
      previousRewardsModel.takeIf { data.isPreviousMonthRewardVisible },
      AccountRewardsUpdatedModel(data.lastUpdated).id(LAST_UPDATED_DOMAIN),
    )
  }
}
