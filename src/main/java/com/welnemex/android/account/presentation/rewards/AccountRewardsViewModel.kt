/*
 * Loads the rewards for one account and exposes them as a single immutable view state, plus
 * one-shot events for the link, support and back navigation. Every load goes through
 * loadAccountRewards, which first marks loading and then folds the use case result into the state:
 * success fills the content, no rewards opens a dialog, and failure raises an error flag. The
 * dialog and click handlers only clear the dialog or fire events. onCleared hands cleanup to the
 * use case.
 */
package com.welnemex.android.account.presentation.rewards

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.R
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.RewardRequirement
import com.welnemex.android.account.model.RewardRequirement.BooleanValue
import com.welnemex.android.account.model.RewardRequirement.CountValue
import com.welnemex.android.account.model.RewardRequirement.NotRecognizedByClientValue
import com.welnemex.android.account.usecase.GetAccountRewardsResult
import com.welnemex.android.account.usecase.GetAccountRewardsUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton

class AccountRewardsViewModel(
  private val getAccountRewardsUseCase: GetAccountRewardsUseCase,
  private val accountId: AccountId
) : ViewModel() {

  /**
   * Starts empty with no loading shown; title, description, requirements and updated are filled
   * only by a Success result.
   */
  val viewState = NonNullMutableLiveData(
    AccountRewardsViewState(
      showingLoading = false,
      title = "",
      description = "",
      rewardRequirements = emptyList(),
      previousRewards = null,
      updated = 0L,
      rewardDetailsLink = null,
      showingGenericError = false,
      noRewardsErrorDialog = null
    )
  )
  val launchRewardDetailsLink = SingleLiveEvent<String>()
  val navigateToInstitutionSupport = SingleLiveEvent<Unit>()
  val navigateBack = SingleLiveEvent<Unit>()

  init {
    // Loading starts as soon as the view model is built, so the screen does not need to request
    // the first load.
    loadAccountRewards()
  }

  private fun loadAccountRewards() {
    // Clears any earlier error flag and dialog so that a retry hides the previous failure while
    // the new request runs.
    viewState.update {
      it.copy(showingLoading = true, showingGenericError = false, noRewardsErrorDialog = null)
    }

    getAccountRewardsUseCase.execute(accountId) { result ->
      when (result) {
        is GetAccountRewardsResult.Success -> {
          val accountRewards = result.accountRewards
          // Every content field is replaced. The previous reward and the details link become null
          // when the result has none.
          viewState.update {
            it.copy(
              showingLoading = false,
              title = accountRewards.title,
              description = accountRewards.description,
              rewardRequirements = createRenderableRewardRequirements(accountRewards.rewardRequirements),
              previousRewards = accountRewards.previousReward.orNull(),
              updated = accountRewards.updated,
              rewardDetailsLink = accountRewards.rewardDetailsLink.orNull(),
              showingGenericError = false,
              noRewardsErrorDialog = null
            )
          }
        }

        is GetAccountRewardsResult.NoRewards -> {
          // Content from an earlier success is left as it is. Only the dialog is set, and its
          // buttons are routed back through onErrorDialogClicked.
          viewState.update {
            it.copy(
              showingLoading = false,
              showingGenericError = false,
              noRewardsErrorDialog = ConfirmationDialogViewState(
                userRequiredToPressButton = false,
                title = StringProvider.stringProviderForResource(R.string.no_rewards_title),
                message = StringProvider.stringProviderForResource(R.string.no_rewards_message),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.contact_us),
                negativeButtonText = StringProvider.stringProviderForResource(R.string.close)
              )
            )
          }
        }

        is GetAccountRewardsResult.Failure -> {
          // Earlier loaded data is kept. The screen relies on showingGenericError to show the failure.
          viewState.update {
            it.copy(
              showingLoading = false,
              showingGenericError = true,
              noRewardsErrorDialog = null
            )
          }
        }
      }
    }
  }

  fun onRetryClicked() {
    loadAccountRewards()
  }

  fun onErrorDialogClicked(type: DialogButton) {
    when (type) {
      // Positive is the contact-us button and negative is the close button of the no-rewards
      // dialog; any other button is ignored.
      DialogButton.POSITIVE -> onContactUsClicked()
      DialogButton.NEGATIVE -> onCloseClicked()
      else -> Unit
    }
  }

  fun onErrorDialogCancelled() {
    // Dismissing the dialog without a button acts like Close and leaves the screen.
    onCloseClicked()
  }

  fun onRewardDetailsLinkClicked() {
    // Does nothing until a successful load has supplied a link.
    viewState.value.rewardDetailsLink?.let { rewardDetailsLink ->
      launchRewardDetailsLink.value = rewardDetailsLink.url
    }
  }

  fun onContactUsClicked() {
    // The dialog is cleared before navigating, so it is not rendered again from the state. Back
    // navigation is emitted before the support event.
    viewState.update { it.copy(noRewardsErrorDialog = null) }
    navigateBack.call()
    navigateToInstitutionSupport.call()
  }

  fun onCloseClicked() {
    viewState.update { it.copy(noRewardsErrorDialog = null) }
    navigateBack.call()
  }

  override fun onCleared() {
    // Runs when the view model is discarded, so cleanup is delegated to the use case.
    getAccountRewardsUseCase.clear()
  }

  @VisibleForTesting
  internal fun createRenderableRewardRequirements(rewardRequirements: List<RewardRequirement>): List<RenderableRewardRequirementViewState> {
    // Requirements this client doesn't recognize are left out
    return rewardRequirements.filterNot { it is NotRecognizedByClientValue }
      .map { rewardRequirement ->
        RenderableRewardRequirementViewState(
          icon = rewardRequirement.icon,
          name = rewardRequirement.label,
          isMet = rewardRequirement.isMet,
          requirementLabel = when (rewardRequirement) {
            is CountValue -> StringProvider.stringProviderForResource(
              R.string.number_of_number, rewardRequirement.currentCount, rewardRequirement.requiredCount
            )

            is BooleanValue -> if (rewardRequirement.isMet)
              StringProvider.stringProviderForString(rewardRequirement.metLabel)
            else
              StringProvider.stringProviderForString(rewardRequirement.unmetLabel)

            else -> null
          }
        )
      }
  }

  /**
   * Holds the shared use case. Each create call returns a factory that builds a view model bound
   * to the given account.
   */
  class Factory(private val getAccountRewardsUseCase: GetAccountRewardsUseCase) {
    fun create(accountId: AccountId): ViewModelProvider.Factory =
      viewModelFactory {
        AccountRewardsViewModel(getAccountRewardsUseCase, accountId)
      }
  }
}
