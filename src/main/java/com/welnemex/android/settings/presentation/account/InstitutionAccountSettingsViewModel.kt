/*
 * Backs the settings screen for one institution's accounts. It loads account settings and alert
 * states on the io dispatcher and keeps everything the screen shows in one viewState, which each
 * action changes through an update step. Per-account toggles and threshold edits only change
 * viewState; onSaveClicked later sends the collected accountSettings in one batch. The
 * running-balance toggle starts its own io work at once instead of waiting for save. Link taps and
 * institution deletion call use cases whose results lead to navigation, a state change or a
 * one-shot message.
 */
package com.welnemex.android.settings.presentation.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.settings.model.AccountSettings
import com.welnemex.android.account.settings.usecase.GetInstitutionAccountsSettingsUseCase
import com.welnemex.android.account.usecase.UpdateAccountUseCase
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.document.navigation.DocumentDestinations
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase
import com.welnemex.android.institutionlink.navigation.InstitutionLinkDestinations
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCaseResult
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCaseResult
import com.welnemex.android.institutionlink.usecase.Params
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.usecase.account.GetInstitutionAccountManageAlertsStateUseCase
import com.welnemex.android.user.usecase.UpdateRunningBalanceEnabledUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.Logs
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InstitutionAccountSettingsViewModel(
  internal val institutionId: InstitutionId,
  internal val accountSettingsUseCase: GetInstitutionAccountsSettingsUseCase,
  internal val alertManagementUseCase: GetInstitutionAccountManageAlertsStateUseCase,
  internal val updateRunningBalanceEnabledUseCase: UpdateRunningBalanceEnabledUseCase,
  private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
  private val getInstitutionLinkForAccountUrlUseCase: GetInstitutionLinkForAccountUrlUseCase,
  internal val institutionDeleteUseCase: InstitutionDeleteUseCase,
  internal val updateAccountUseCase: UpdateAccountUseCase,
  private val dispatchers: DispatcherProvider,
  private val developerOptionsManager: DeveloperOptionsManager? = null
) : ViewModel() {
  /**
   * Navigation is sent as events rather than kept in viewState, so each navigate or navigateBack
   * call acts once.
   */
  val navigation = NavigationLiveEvent()
  /**
   * Toasts and the deletion message go out as single events alongside viewState rather than as
   * fields in it.
   */
  val toast = SingleLiveEvent<StringProvider>()
  val deleteInstitutionSuccessMessage = SingleLiveEvent<StringProvider>()

  /**
   * Starts with every flag false, every optional part null and no alert states, so the value is
   * never null even before the first load returns.
   */
  val viewState = NonNullMutableLiveData(
    InstitutionAccountSettingsViewState(false, false, null, null, null, emptyMap(), false, null, null)
  )

  /**
   * Two separate coroutines, so alert states can arrive before or after account settings and
   * neither waits for the other.
   */
  init {
    // Load account settings data first
    viewModelScope.launch {
      // A null result means nothing could be loaded, and the screen closes instead of staying
      // blank.
      val loadResult = withContext(dispatchers.io) { AccountSettingsLoader(this@InstitutionAccountSettingsViewModel).load() }
      if (loadResult == null) {
        // Nothing could be loaded, navigate back
        navigation.navigateBack()
      } else {
        viewState.update(AccountSettingsLoadedUpdate(loadResult))
      }
    }

    // Load manage alerts state separately (independent of account settings)
    viewModelScope.launch {
      // Applied even when empty, so the alert part of the state always reflects the latest load.
      val alertsResult = withContext(dispatchers.io) { AlertStatesLoader(this@InstitutionAccountSettingsViewModel).load() }
      // Always apply the update, even if empty
      viewState.update(AlertStatesUpdate(alertsResult))
    }
  }

  fun updateForResume() {
    // Refresh account settings data
    viewModelScope.launch {
      // Unlike init, a null result here is ignored and the screen keeps what it already shows.
      val loadResult = withContext(dispatchers.io) { FetchAccountSettingsResult(this@InstitutionAccountSettingsViewModel).invoke() }
      if (loadResult != null) {
        viewState.update(ApplyAccountSettingsResult(loadResult))
      }
    }

    // Reload manage alerts state
    viewModelScope.launch {
      val alertsResult = withContext(dispatchers.io) { FetchAlertStates(this@InstitutionAccountSettingsViewModel).invoke() }
      viewState.update(ApplyAlertStatesReducer(alertsResult))
    }
  }

  fun onRunningBalanceToggled(enabled: Boolean) {
    // Institution-level settings arrive with the first load; a toggle before then does nothing.
    val currentInstitutionSettings = viewState.value.institutionLevelAccountSettings
    if (currentInstitutionSettings == null) return
    // The state changes before the io work starts, so the switch moves at once whatever the
    // background step returns.
    viewState.update(RunningBalanceToggled(currentInstitutionSettings, enabled))
    viewModelScope.launch {
      withContext(dispatchers.io, RunningBalanceToggledUpdate(this@InstitutionAccountSettingsViewModel, enabled))
    }
  }

  fun onShowInAppToggled(accountId: AccountId, showAccountInApp: Boolean) {
    // Like the three handlers below, this only rewrites the matching account inside viewState;
    // nothing is saved until onSaveClicked.
    updateAccountSettings(accountId, ShowInAppToggled(showAccountInApp))
  }

  fun onShowBalanceAndActivityToggled(accountId: AccountId, showAccountBalanceAndActivity: Boolean) {
    updateAccountSettings(accountId, ShowBalanceAndActivityToggled(showAccountBalanceAndActivity))
  }

  fun onLowFundsAlertToggled(accountId: AccountId, lowFundsAlertEnabled: Boolean) {
    updateAccountSettings(accountId, LowFundsAlertToggled(lowFundsAlertEnabled))
  }

  fun onLowFundsThresholdUpdated(accountId: AccountId, lowFundsAlertThreshold: String) {
    // The threshold is kept as the raw String the user typed.
    updateAccountSettings(accountId, LowFundsThresholdUpdated(lowFundsAlertThreshold))
  }

  fun onManageAlertsClicked(accountId: AccountId) {
    navigation.navigate(
      SettingsDestinations.InstitutionAccountSettings.toAccountAlertCategoriesList,
      AlertConfigDestinations.AccountAlertCategoriesList.Args(accountId.id)
    )
  }

  fun onDocumentsClicked(accountId: AccountId) {
    navigation.navigate(
      SettingsDestinations.InstitutionAccountSettings.toDocuments,
      DocumentDestinations.Documents.Args(
        accountId.id,
        true
      )
    )
  }

  fun onDocumentsLinkClicked(accountId: AccountId) {
    // If the account is missing or has no documents link, the method returns without any state
    // change or use-case call.
    val documentsLink =
      viewState.value.accountSettings?.find { it.accountId == accountId }?.documentsLink?.link
        ?: return
    viewState.update(DocumentsLinkClicked)
    // The use case reports through a callback; DocumentsLinkOpened is applied first, whatever the
    // result, so the state set by DocumentsLinkClicked is always cleared.
    getInstitutionLinkUrlUseCase.execute(documentsLink.id) { result ->
      viewState.update(DocumentsLinkOpened)
      when (result) {
        is GetInstitutionLinkUrlUseCaseResult.Success -> {
          navigation.navigate(
            SettingsDestinations.InstitutionAccountSettings.toCustomTab,
            CommonDestinations.CustomTab.Args(url = result.url)
          )
        }
        GetInstitutionLinkUrlUseCaseResult.Failure -> {
          viewState.update(DocumentsLinkFailureShown)
        }
      }
    }
  }

  fun onAddExternalAccountClicked() {
    navigation.navigate(
      SettingsDestinations.InstitutionAccountSettings.toExternalTransferAccountSetup,
      ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.Args
    )
  }

  fun onDeleteInstitutionClicked() {
    // Only shows the confirmation; the actual delete starts in onDeleteInstitutionDialogClicked
    // with the positive button.
    viewState.update(DeleteInstitutionConfirmationShown)
  }

  fun onSaveClicked(isDualPane: Boolean) {
    // Applied before the coroutine starts, so the screen shows the saving state right away.
    viewState.update(SaveClicked)

    viewModelScope.launch {
      // Read after SaveClicked has been applied; with no loaded settings an empty list is sent.
      val accountSettings = viewState.value.accountSettings ?: emptyList()
      val results = withContext(dispatchers.io, SaveClickedAccountUpdates(accountSettings, this@InstitutionAccountSettingsViewModel))
      viewState.update(SaveClickedDismissed)
      // One failure fails the whole save: with three accounts and one failed update, the failure
      // state is shown, no toast appears and the screen stays open.
      val anyFailures = results.any { it is UpdateAccountUseCase.Result.Failure }
      if (anyFailures) {
        viewState.update(SaveClickedFailed)
      } else {
        // The plural count is the number of accounts, so three saved accounts choose the plural
        // text; it falls back to 1 when the list is null.
        toast.setValue(
          StringProvider.stringProviderForQuantityResource(
            R.plurals.account_updated_successfully,
            viewState.value.accountSettings?.size ?: 1
          )
        )
        // In the dual pane the screen stays open after a successful save.
        if (!isDualPane) {
          navigation.navigateBack()
        }
      }
    }
  }

  fun onCancelClicked() {
    navigation.navigateBack()
  }

  fun onRenameAccount(accountId: AccountId) {
    val accountSettings = viewState.value.accountSettings
    // Without loaded accounts there is nothing to rename.
    if (accountSettings.isNullOrEmpty()) return
    val accountName = accountSettings
      .find { it.accountId == accountId }
      ?.accountName
    val accountCharacterLimit = viewState.value.institutionLevelAccountSettings?.accountCharacterLimit
    // Both the current name and the character limit are needed for the rename screen's arguments;
    // if either is missing, the tap is ignored.
    if (accountName != null && accountCharacterLimit != null) {
      navigation.navigate(
        SettingsDestinations.InstitutionAccountSettings.toRenameAccount,
        AccountDestinations.RenameAccount.Args(
          accountId.id,
          accountName,
          accountCharacterLimit,
          true
        )
      )
    }
  }

  fun onOverdraftProtectionLinkClicked(accountId: AccountId) {
    val powerOnLink = viewState.value.accountSettings
      ?.find { it.accountId == accountId }
      ?.overdraftProtectionLink
    if (powerOnLink == null) return
    viewState.update(OverdraftProtectionLinkClicked)
    val params = Params(powerOnLink.id, accountId)
    // Only the link type is logged, not the URL the use case resolves.
    Logs.logMessage("sso", "Opening PowerOn link type: ${powerOnLink.type}")
    // The callback first applies OverdraftProtectionLinkDismissed, whatever the result, and the
    // success branch then opens the URL with the link's title as the page title.
    getInstitutionLinkForAccountUrlUseCase.execute(params) { result ->
      viewState.update(OverdraftProtectionLinkDismissed)
      when (result) {
        is GetInstitutionLinkForAccountUrlUseCaseResult.Success -> {
          navigation.navigate(
            SettingsDestinations.InstitutionAccountSettings.toJavascriptBridgeWebview,
            InstitutionLinkDestinations.JavascriptBridgeWebView.Args(
              url = result.url,
              pageTitle = powerOnLink.title
            )
          )
        }

        GetInstitutionLinkForAccountUrlUseCaseResult.Failure -> {
          viewState.update(OverdraftProtectionLinkFailed)
        }
      }
    }
  }

  fun onDeleteInstitutionDialogClicked(button: DialogButton) {
    when (button) {
      DialogButton.POSITIVE -> {
        viewModelScope.launch {
          // The dialog is cleared before the loading state is applied, so it cannot be tapped
          // again while the delete runs.
          viewState.applyUpdate { copy(deleteInstitutionDialog = null) }
          viewState.update(DeleteInstitutionDialogLoading(this@InstitutionAccountSettingsViewModel))
          val result = withContext(dispatchers.io) { InstitutionDeleteRequest(this@InstitutionAccountSettingsViewModel).execute() }
          // On success, the progress flag is left raised. The screen is told through
          // deleteInstitutionSuccessMessage instead of a state change.
          if (result == InstitutionDeleteUseCase.InstitutionDeleteResults.Success) {
            // A non-blank institution name goes into the message, for example "Acme" uses
            // institution_delete_success with that name. A blank name or no institution settings
            // falls back to institution_delete_success_no_name.
            val successMessage = viewState.value.institutionLevelAccountSettings?.let {
              if (it.name.isNotBlank()) {
                StringProvider.stringProviderForResource(R.string.institution_delete_success, it.name)
              } else {
                null
              }
            } ?: StringProvider.stringProviderForResource(R.string.institution_delete_success_no_name)

            deleteInstitutionSuccessMessage.value = successMessage
          } else if (result == InstitutionDeleteUseCase.InstitutionDeleteResults.Failure) {
            viewState.update(DeleteInstitutionFailureShown(this@InstitutionAccountSettingsViewModel))
          }
        }
      }

      // Negative and neutral both just close the dialog; any other button is ignored.
      DialogButton.NEGATIVE,
      DialogButton.NEUTRAL -> {
        viewState.applyUpdate { copy(deleteInstitutionDialog = null) }
      }
      else -> Unit
    }
  }

  fun onDialogButtonClicked() {
    viewState.update(DialogButtonClicked)
  }

  fun onDialogCancelled() {
    viewState.update(DialogCancelled)
  }

  private fun updateAccountSettings(
    accountId: AccountId,
    update: (AccountSettings) -> AccountSettings
  ) {
    // The update function is applied only to the account whose id matches; the other accounts keep
    // their current settings.
    viewState.update(UpdateAccountSettingsReducer(accountId, update))
  }

  override fun onCleared() {
    super.onCleared()
    // Clears the two link use cases, whose callbacks could otherwise run after the view model is
    // gone, and the account update use case.
    getInstitutionLinkUrlUseCase.clear()
    getInstitutionLinkForAccountUrlUseCase.clear()
    updateAccountUseCase.clear()
  }

  fun onDeleteFailureDialogClicked() {
    viewState.update(DeleteFailureDialogDismissed)
  }
}
