/*
 * Collects the reducers for the alerts-and-protections screen. Each public function captures its
 * arguments and returns a function that maps an old CardAlertsAndProtectionsModelState to a new
 * one built with copy. Loaded rules arrive through updateDependencies. User edits change only
 * modifiedAdvancedCardRules, which leaves advancedCardRules as the saved baseline that cancel and
 * revert restore from. Other reducers switch the step, which chooses the visible sub-screen, or
 * set and clear the dialog and the progress message. An edit applied while the edited rules are
 * null leaves them null.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import arrow.core.Either
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.model.CardRuleId
import com.welnemex.android.paymentcard.model.DeliveryOption
import com.welnemex.android.paymentcard.model.RuleType
import com.welnemex.android.paymentcard.model.RuleType.BLOCK
import com.welnemex.android.paymentcard.model.RuleType.NONE
import com.welnemex.android.paymentcard.model.RuleType.NOTIFY
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.alertsandprotections.DialogType.CANCEL
import com.welnemex.grip.cardmanagement.alertsandprotections.DialogType.GENERIC_FAILURE
import com.welnemex.grip.cardmanagement.alertsandprotections.DialogType.PARTIAL_UPDATE
import com.welnemex.grip.cardmanagement.alertsandprotections.DialogType.RETRY
import com.welnemex.grip.cardmanagement.alertsandprotections.Step.ALERTS_AND_PROTECTION
import com.welnemex.grip.cardmanagement.alertsandprotections.Step.ALERT_SETTINGS
import com.welnemex.grip.cardmanagement.alertsandprotections.Step.LOADING
import com.welnemex.grip.cardmanagement.alertsandprotections.Step.LOCATIONS
import com.welnemex.grip.cardmanagement.alertsandprotections.Step.MERCHANT_TYPES
import com.welnemex.grip.cardmanagement.alertsandprotections.Step.MERCHANT_TYPE_DETAILS
import com.welnemex.grip.cardmanagement.alertsandprotections.Step.SPENDING_LIMITS
import com.welnemex.grip.cardmanagement.alertsandprotections.Step.TRANSACTION_TYPES
import com.welnemex.grip.cardmanagement.alertsandprotections.Step.TRANSACTION_TYPE_DETAILS
import com.welnemex.grip.cardmanagement.alertsandprotections.usecases.AdvancedCardRulesAreLoading
import com.welnemex.grip.cardmanagement.alertsandprotections.usecases.CardAlertsAndProtectionsDomainModel

internal object CardAlertsAndProtectionsViewStateUpdates {

  /**
   * Once the rules have loaded, the saved copy and the edited copy are both replaced by the same
   * value. Any edit in progress is dropped and every modified flag goes false. Only LOADING moves
   * on to the main list; any other step is kept, so a refresh does not navigate. While rules are
   * still loading, the old state is returned untouched, including card and user.
   */
  fun updateDependencies(domainModel: CardAlertsAndProtectionsDomainModel) = fun(oldState: CardAlertsAndProtectionsModelState): CardAlertsAndProtectionsModelState = when(val cardRulesResponse = domainModel.advancedCardRules) {
      is Either.Right<AdvancedCardRules> -> {
          oldState.copy(
              card = domainModel.card,
              advancedCardRules = cardRulesResponse.value,
              modifiedAdvancedCardRules = cardRulesResponse.value,
              user = domainModel.user,
              step = if (oldState.step == LOADING) ALERTS_AND_PROTECTION else oldState.step
          )
      }

      is Either.Left<AdvancedCardRulesAreLoading> -> oldState
  }

  fun cancelCardRulesEdit() = fun(oldState: CardAlertsAndProtectionsModelState): CardAlertsAndProtectionsModelState {

    // Compares the whole edited rules with the saved ones by equality. Any difference raises the
    // CANCEL confirmation and leaves the step and the edits as they are. With nothing changed,
    // resetting the edited copy changes nothing and only the step returns to the main list.
    return if(oldState.modifiedAdvancedCardRules != oldState.advancedCardRules) {
      // prompt user to confirm data discard
      oldState.copy(
          dialog = CANCEL to ConfirmationDialogViewState(
              title = stringProviderForResource(R.string.are_you_sure_you_want_to_cancel),
              message = stringProviderForResource(R.string.your_changes_will_not_be_saved),
              positiveButtonText = stringProviderForResource(R.string.yes_cancel),
              negativeButtonText = stringProviderForResource(R.string.no)
          )
      )
    } else {
      // discard changes and navigate back to home
      oldState.copy(
          modifiedAdvancedCardRules = oldState.advancedCardRules,
          step = ALERTS_AND_PROTECTION
      )
    }
  }

  /**
   * Unconditionally copies the saved rules back into the edited copy and returns to the main list.
   * The dialog is not cleared here; dismissDialog does that separately.
   */
  fun revertCardRulesEditAndNavigateBack() = fun(oldState: CardAlertsAndProtectionsModelState): CardAlertsAndProtectionsModelState = oldState.copy(
      modifiedAdvancedCardRules = oldState.advancedCardRules,
      step = ALERTS_AND_PROTECTION
  )

  /**
   * isSelected chooses BLOCK or NONE as the input to the block strategy. The stored option state
   * is whatever that strategy maps the input to, not the input itself.
   */
  fun onMerchantBlockSelected(
      cardRuleId: CardRuleId,
      isSelected: Boolean
  ) = updateMerchantRuleTypes(
      cardRuleId,
      ::updateRuleTypeUserSelectsBlock,
      if(isSelected) BLOCK else NONE
  )

  /**
   * Like the block handler, but NOTIFY or NONE goes through the notify strategy for the matching
   * merchant option.
   */
  fun onMerchantNotifySelected(
      cardRuleId: CardRuleId,
      isSelected: Boolean
  ) = updateMerchantRuleTypes(
      cardRuleId,
      ::updateRuleTypeUserSelectsNotify,
      if(isSelected) NOTIFY else NONE
      )

  /**
   * Transaction-type counterpart of the merchant notify handler. updateTransactionRuleTypes treats
   * a null list differently from the merchant path.
   */
  fun onTransactionNotifySelected(
      cardRuleId: CardRuleId,
      isSelected: Boolean
  ) = updateTransactionRuleTypes(
      cardRuleId,
      ::updateRuleTypeUserSelectsNotify,
      if(isSelected) NOTIFY else NONE
  )

  /**
   * Transaction-type counterpart of the merchant block handler, with the same BLOCK or NONE input.
   */
  fun onTransactionBlockSelected(
      cardRuleId: CardRuleId,
      isSelected: Boolean
  ) =
      updateTransactionRuleTypes(
          cardRuleId,
          ::updateRuleTypeUserSelectsBlock,
          if(isSelected) BLOCK else NONE
      )

  /**
   * Toggles one option in the selected notify delivery options: an option that is present is
   * removed and an absent one is added. For example, with a and b chosen, selecting b leaves only
   * a, and selecting b again restores both. Nothing changes if the edited rules or the notify
   * selection are null, so a null selection is never started from empty.
   */
  fun onNotifySettingSelected(
      selectedOption: DeliveryOption
  ) = fun(oldState: CardAlertsAndProtectionsModelState): CardAlertsAndProtectionsModelState {

    var newState = oldState

    oldState.modifiedAdvancedCardRules?.let { oldSelectedRules ->

      oldSelectedRules.selectedNotifyDeliveryOptions?.let { oldSelectedOptions ->

        newState = oldState.copy(
            modifiedAdvancedCardRules = oldSelectedRules.copy(
                selectedNotifyDeliveryOptions = oldSelectedOptions.let {
                  if (it.contains(selectedOption)) {
                    it - selectedOption
                  } else {
                    it + selectedOption
                  }
                }
            )
        )
      }
    }

    return newState
  }

  /**
   * Block-list twin of onNotifySettingSelected, with the same toggle and null handling. The notify
   * selection is left alone.
   */
  fun onBlockedSettingSelected(
      selectedOption: DeliveryOption
  ) = fun(oldState: CardAlertsAndProtectionsModelState): CardAlertsAndProtectionsModelState {

    var newState = oldState

    oldState.modifiedAdvancedCardRules?.let { oldSelectedRules ->

      oldSelectedRules.selectedBlockDeliveryOptions?.let { oldSelectedOptions ->

        newState = oldState.copy(
            modifiedAdvancedCardRules = oldSelectedRules.copy(
                selectedBlockDeliveryOptions = oldSelectedOptions.let {
                  if (it.contains(selectedOption)) {
                    it - selectedOption
                  } else {
                    it + selectedOption
                  }
                }
            )
        )
      }
    }

    return newState
  }

  /**
   * Replaces the international rule outright from the checkbox value. The previous international
   * rule is not read, so the result depends only on isChecked.
   */
  fun onInternationalBlockSelected(isChecked: Boolean) = fun(oldState: CardAlertsAndProtectionsModelState) = oldState.copy(
      modifiedAdvancedCardRules = oldState.modifiedAdvancedCardRules?.let { oldCardRules ->
        oldCardRules.copy(
            configurations = oldCardRules.configurations.copy(
                international = updateRuleTypeUserSelectsBlock(if(isChecked) BLOCK else NONE)
            )
        )
      }
  )
  /**
   * Goes through the notify strategy instead of the block one. Because both handlers overwrite the
   * same field, whichever runs last decides the rule.
   */
  fun onInternationalNotifySelected(isChecked: Boolean) = fun(oldState: CardAlertsAndProtectionsModelState) = oldState.copy(
      modifiedAdvancedCardRules = oldState.modifiedAdvancedCardRules?.let { oldCardRules ->
        oldCardRules.copy(
            configurations = oldCardRules.configurations.copy(
                international = updateRuleTypeUserSelectsNotify(if(isChecked) NOTIFY else NONE)
            )
        )
      }
  )

  /**
   * Maps over the transaction list and replaces only the options whose id matches. A null list is
   * read as empty and written back as an empty list. The transaction sub-state then treats that
   * list as present and as modified against a null saved list.
   */
  private fun updateTransactionRuleTypes(
      cardRuleId: CardRuleId,
      updateRuleStrategy: (currentRule: RuleType) -> RuleType,
      currentRule: RuleType
  ) = fun(oldState: CardAlertsAndProtectionsModelState): CardAlertsAndProtectionsModelState {

    var newState = oldState

    // When the edited rules are null, the block is skipped and newState stays the old state.
    oldState.modifiedAdvancedCardRules?.let { oldModifiedDomainModel ->

      oldModifiedDomainModel.configurations.transactionTypes.orEmpty()
          .map { oldOption ->

            if (cardRuleId == oldOption.id) {
              // The new rule type comes from the checkbox-derived currentRule, not from this
              // option's stored state. Every option with a matching id is replaced, and a
              // missing id leaves the list as it was.
              oldOption.copy(
                  state = updateRuleStrategy(currentRule)
              )
            } else {
              oldOption
            }
          }.also { newTransactionOptions ->

            newState = oldState.copy(
                modifiedAdvancedCardRules = oldModifiedDomainModel.copy(
                    configurations = oldModifiedDomainModel.configurations.copy(
                        transactionTypes = newTransactionOptions
                    )
                )
            )
          }
    }

    return newState
  }

  /**
   * Unlike the transaction version, a null merchant list leaves the whole state unchanged. The
   * chained lets yield null there and fall back to oldState.
   */
  private fun updateMerchantRuleTypes(
      cardRuleId: CardRuleId,
      updateRuleStrategy: (currentRule: RuleType) -> RuleType,
      currentRule: RuleType
  ) = fun(oldState: CardAlertsAndProtectionsModelState): CardAlertsAndProtectionsModelState {

    return oldState.modifiedAdvancedCardRules
        ?.let { oldModifiedDomainModel ->

          oldModifiedDomainModel.configurations.merchantTypes?.let { oldMerchantOptions ->

              oldModifiedDomainModel.copy(
                  configurations = oldModifiedDomainModel.configurations.copy(
                      merchantTypes = oldMerchantOptions.map { oldOption ->

                        if (cardRuleId == oldOption.id) {
                          oldOption.copy(
                              state = updateRuleStrategy(currentRule)
                          )
                        } else {
                          oldOption
                        }
                      }
                  )
              )
            }?.let { newModifiedDomainModel ->

              oldState.copy(
                  modifiedAdvancedCardRules = newModifiedDomainModel
              )
            }
        } ?: oldState
  }

  /**
   * Translates UI handling of when a user selects a "block" checkbox.
   *
   * // block -> notify
   * // notify -> block
   * // none -> block
   */
  private fun updateRuleTypeUserSelectsBlock(oldRule: RuleType): RuleType {
    // A when over RuleType without else, so a new rule type must be handled here before the code
    // compiles.
    return when(oldRule) {
      BLOCK -> NOTIFY
      NOTIFY -> BLOCK
      NONE -> BLOCK
    }
  }

  /**
   * Translates UI handling of when a user selects a "notify" checkbox.
   *
   * // if the user selects the already selected option, turn it off.
   * // block -> block
   * // notify -> none
   * // none -> notify
   */
  private fun updateRuleTypeUserSelectsNotify(oldRule: RuleType): RuleType {

    // Unlike the block strategy, BLOCK stays BLOCK here, so this path never turns a block into a
    // notify.
    return when(oldRule) {
      BLOCK -> BLOCK
      NOTIFY -> NONE
      NONE -> NOTIFY
    }
  }

  /**
   * The navigation reducers below change only the step. The edited rules, dialog and progress
   * message stay as they are.
   */
  fun showAlertsSettings() = fun(oldState: CardAlertsAndProtectionsModelState) = oldState.copy(
      step = ALERT_SETTINGS
  )

  fun showMerchantTypes() = fun(oldState: CardAlertsAndProtectionsModelState) = oldState.copy(
      step = MERCHANT_TYPES
  )

  fun showTransactionTypes() = fun(oldState: CardAlertsAndProtectionsModelState) = oldState.copy(
      step = TRANSACTION_TYPES
  )

  fun showCardLocations() = fun(oldState: CardAlertsAndProtectionsModelState) = oldState.copy(
      step = LOCATIONS
  )

  fun showMerchantTypeDescriptions() = fun(oldState: CardAlertsAndProtectionsModelState) = oldState.copy(
      step = MERCHANT_TYPE_DETAILS
  )

  fun showTransactionTypeDescriptions() = fun(oldState: CardAlertsAndProtectionsModelState) = oldState.copy(
      step = TRANSACTION_TYPE_DETAILS
  )

  fun showCardSpendingLimits() = fun(oldState: CardAlertsAndProtectionsModelState) = oldState.copy(
      step = SPENDING_LIMITS
  )

  /**
   * Writes NOTIFY or NONE into the edited rules. The list's switch reads the saved rules, so its
   * checked value changes only when advancedCardRules is replaced, which among these reducers only
   * updateDependencies does.
   */
  fun allTransactionsSelected(
      checked: Boolean
  ) = fun(oldState: CardAlertsAndProtectionsModelState) = oldState.copy(
      modifiedAdvancedCardRules = oldState.modifiedAdvancedCardRules?.let { oldRules ->
        oldRules.copy(
            configurations = oldRules.configurations.copy(
                allTransactions = if (checked) NOTIFY else NONE
            )
        )
      }
  )

  /**
   * Like CANCEL, RETRY offers both a positive and a negative button. PARTIAL_UPDATE and
   * GENERIC_FAILURE below offer only a positive one.
   */
  fun showRetryDialog() = fun(oldState: CardAlertsAndProtectionsModelState) = oldState.copy(
      dialog = RETRY to ConfirmationDialogViewState(
          title = stringProviderForResource(R.string.oops),
          message = stringProviderForResource(R.string.something_went_wrong_on_our_end_please_try_again),
          positiveButtonText = stringProviderForResource(R.string.retry),
          negativeButtonText = stringProviderForResource(R.string.cancel)
      )
  )

  /**
   * Shares the title with the other failure dialogs; only the message and the tag distinguish a
   * partial save.
   */
  fun showPartialErrorDialog() = fun(oldState: CardAlertsAndProtectionsModelState) = oldState.copy(
      dialog = PARTIAL_UPDATE to ConfirmationDialogViewState(
          title = stringProviderForResource(R.string.oops),
          message = stringProviderForResource(R.string.not_all_of_your_settings_were_saved_please_try_again),
          positiveButtonText = stringProviderForResource(R.string.ok)
      )
  )

  fun showGenericErrorDialog() = fun(oldState: CardAlertsAndProtectionsModelState) = oldState.copy(
      dialog = GENERIC_FAILURE to ConfirmationDialogViewState(
          title = stringProviderForResource(R.string.oops),
          message = stringProviderForResource(R.string.something_went_wrong_on_our_end_please_try_again),
          positiveButtonText = stringProviderForResource(R.string.ok)
      )
  )

  /**
   * Clears whichever dialog is showing. The progress message is separate and has its own dismiss.
   */
  fun dismissDialog() = fun(oldState: CardAlertsAndProtectionsModelState) = oldState.copy(
      dialog = null
  )

  /**
   * While this message is set, the list state also marks the all-transactions switch as updating.
   */
  fun showUpdatingProgressDialog() = fun(oldState: CardAlertsAndProtectionsModelState) = oldState.copy(
      progressDialogMessage = R.string.updating_settings
  )

  fun dismissProgressDialog() = fun(oldState: CardAlertsAndProtectionsModelState) = oldState.copy(
      progressDialogMessage = null
  )

  /**
   * Turning the alert off clears notifyAmount to null whatever amount is passed. Turning it on with
   * a null amount also stores null. If spendingLimitByMonth is null, it stays null, so the change
   * is dropped.
   */
  fun onMonthlySpendingAlertUpdated(
      enabled: Boolean,
      amount: Int?

  ) = fun(oldState: CardAlertsAndProtectionsModelState) = oldState.copy(
      modifiedAdvancedCardRules = oldState.modifiedAdvancedCardRules?.let { oldRules ->

        oldRules.copy(
            configurations = oldRules.configurations.copy(

                spendingLimitByMonth = oldRules.configurations.spendingLimitByMonth?.copy(
                    notifyAmount = if(enabled) amount else null
                )
            )
        )
      }
  )

  /**
   * Writes only blockAmount. The month's notifyAmount is kept, and the same null rules as the alert
   * setter apply.
   */
  fun onMonthlySpendingLimitUpdated(
      enabled: Boolean,
      amount: Int?

  ) = fun(oldState: CardAlertsAndProtectionsModelState) = oldState.copy(
      modifiedAdvancedCardRules = oldState.modifiedAdvancedCardRules?.let { oldRules ->

        oldRules.copy(
            configurations = oldRules.configurations.copy(

                spendingLimitByMonth = oldRules.configurations.spendingLimitByMonth?.copy(
                    blockAmount = if(enabled) amount else null
                )
            )
        )
      }
  )

  /**
   * Per-transaction version of the monthly alert setter, with the same null rules: disabling
   * clears notifyAmount, and a null limit stays null.
   */
  fun onTransactionSpendingAlertUpdated(
      enabled: Boolean,
      amount: Int?

  ) = fun(oldState: CardAlertsAndProtectionsModelState) = oldState.copy(
      modifiedAdvancedCardRules = oldState.modifiedAdvancedCardRules?.let { oldRules ->

        oldRules.copy(
            configurations = oldRules.configurations.copy(

                spendingLimitByTransaction = oldRules.configurations.spendingLimitByTransaction?.copy(
                    notifyAmount = if(enabled) amount else null
                )
            )
        )
      }
  )

  /**
   * Per-transaction counterpart of onMonthlySpendingLimitUpdated. Only blockAmount changes and
   * notifyAmount is kept.
   */
  fun onTransactionSpendingLimitUpdated(
      enabled: Boolean,
      amount: Int?

  ) = fun(oldState: CardAlertsAndProtectionsModelState) = oldState.copy(
      modifiedAdvancedCardRules = oldState.modifiedAdvancedCardRules?.let { oldRules ->

        oldRules.copy(
            configurations = oldRules.configurations.copy(

                spendingLimitByTransaction = oldRules.configurations.spendingLimitByTransaction?.copy(
                    blockAmount = if(enabled) amount else null
                )
            )
        )
      }
  )
}
