/*
 * Backs an account settings screen. On creation it loads the account's settings into viewState,
 * and loads the alert-management state in a separate coroutine; both are loaded again on resume.
 * Toggle and threshold handlers change only the in-memory AccountSettings copy, and onSaveClicked
 * sends the edited values through UpdateAccountUseCase, closing the screen on success. Link
 * handlers show a progress dialog while an institution-link use case fetches a URL, then open it
 * or show an error. dialogState holds either an error confirmation, a progress message or nothing,
 * and the callback-based use cases are cleared in onCleared.
 */
package com.welnemex.android.account.presentation.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.settings.model.AccountAlertFeature
import com.welnemex.android.account.settings.model.AccountSettings
import com.welnemex.android.account.settings.usecase.GetAccountSettingsUseCase
import com.welnemex.android.account.usecase.GetAccountSettingsManageAlertsViewStateUseCase
import com.welnemex.android.account.usecase.UpdateAccountUseCase
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.R
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.document.navigation.DocumentDestinations
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.institutionlink.navigation.InstitutionLinkDestinations
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCaseResult
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCaseResult
import com.welnemex.android.institutionlink.usecase.Params
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.StringUtil
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountSettingsViewModel(
  private val accountId: AccountId,
  private val getAccountSettingsUseCase: GetAccountSettingsUseCase,
  private val getAccountSettingsManageAlertsViewStateUseCase: GetAccountSettingsManageAlertsViewStateUseCase,
  private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
  private val getInstitutionLinkForAccountUrlUseCase: GetInstitutionLinkForAccountUrlUseCase,
  private val updateAccountUseCase: UpdateAccountUseCase,
  private val dispatchers: DispatcherProvider
) : ViewModel() {
  /**
   * Starts with no settings loaded and a placeholder alert-management state showing the loading
   * text. retrieveContentState fills the two nulls and retrieveManageAlertsState replaces the
   * third value.
   */
  val viewState = NonNullMutableLiveData(
    AccountSettingsViewState(
      null,
      null,
      AccountSettingsManageAlertsViewState(
        false,
        true,
        StringProvider.stringProviderForResource(R.string.loading_ellipses)
      )
    )
  )
  /**
   * The first slot is an error confirmation dialog and the second a progress message. Both null
   * means no dialog is shown, and the helpers below never set both at once.
   */
  val dialogState = NonNullMutableLiveData(AccountSettingsDialogState(null, null))
  val navigation = NavigationLiveEvent()
  /**
   * Fired once after a successful save, just before navigating back.
   */
  val showSuccessToast = SingleLiveEvent<Unit>()

  init {
    viewModelScope.launch {
      // The first load replaces both settings objects wholesale. If the use case returns null, the
      // handler is never called and the screen navigates back instead.
      retrieveContentState { result ->
        viewState.update {
          it.copy(
            institutionLevelAccountSettings = result.institutionLevelAccountSettings,
            accountSettings = result.accountSettings
          )
        }
      }
    }
    // Runs in its own coroutine, so the alert state may arrive before or after the settings.
    retrieveManageAlertsState()
  }

  /**
   * Only accountName and documentsStatus are copied into the existing settings, so unsaved toggle
   * or threshold edits survive a return from another screen such as rename. If the first load has
   * not finished, accountSettings is still null and nothing changes.
   */
  fun updateForResume() {
    viewModelScope.launch {
      retrieveContentState { result ->
        viewState.update {
          it.copy(
            accountSettings = it.accountSettings?.copy(
              accountName = result.accountSettings.accountName,
              documentsStatus = result.accountSettings.documentsStatus
            )
          )
        }
      }
    }
    retrieveManageAlertsState()
  }

  /**
   * Update the ViewState settings fields based on the built or updated values from GetAccountSettingsUseCase
   *
   * @param handler method to handle processing of the UseCase Result
   */
  private suspend fun retrieveContentState(handler: (result: GetAccountSettingsUseCase.Result) -> Unit) {
    val result = withContext(Dispatchers.IO) { getAccountSettingsUseCase.run(accountId) }
    // A null result from the use case leaves the screen rather than showing it with no settings.
    if (result == null) {
      navigation.navigateBack()
    } else {
      handler(result)
    }
  }

  /**
   * Loads the manage alerts state separately from the account settings.
   **/
  private fun retrieveManageAlertsState() {
    viewModelScope.launch {
      val state = withContext(dispatchers.io) { getAccountSettingsManageAlertsViewStateUseCase.run(accountId) }
      viewState.update {
        it.copy(alertManagement = state)
      }
    }
  }

  /**
   * Toggles and the threshold change only local state; nothing is persisted until onSaveClicked.
   */
  fun onShowInAppToggled() {
    updateAccountSettings { it.copy(showAccountInApp = it.showAccountInApp.not()) }
  }

  fun onShowBalanceAndActivityToggled() {
    updateAccountSettings { it.copy(showAccountBalanceAndActivity = it.showAccountBalanceAndActivity.not()) }
  }

  fun onLowFundsAlertToggled() {
    updateAccountSettings {
      val alertFeature = it.alertFeature
      val newAlertFeature =
        if (alertFeature is AccountAlertFeature.LowFundsAlert) {
          alertFeature.copy(lowFundsAlertEnabled = alertFeature.lowFundsAlertEnabled.not())
        } else {
          alertFeature
        }
      it.copy(alertFeature = newAlertFeature)
    }
  }

  fun onLowFundsThresholdUpdated(threshold: String) {
    updateAccountSettings {
      val alertFeature = it.alertFeature
      it.copy(
        alertFeature = if (alertFeature is AccountAlertFeature.LowFundsAlert) {
          // The threshold is kept as the string returned by StringUtil.sanitizeCurrencyAmount and
          // is converted to a BigDecimal only when saving.
          alertFeature.copy(lowFundsAlertThreshold = StringUtil.sanitizeCurrencyAmount(threshold))
        } else {
          alertFeature
        }
      )
    }
  }

  // Navigation
  fun onRenameAccountClicked() {
    val name = viewState.value.accountSettings?.accountName
    val maxLength = viewState.value.institutionLevelAccountSettings?.accountCharacterLimit
    // Navigates only once both the account name and the institution's character limit are loaded;
    // before that the click is ignored.
    if (name != null && maxLength != null) {
      navigation.navigate(
        AccountDestinations.AccountSettings.toRenameAccount,
        AccountDestinations.RenameAccount.Args(
          accountId = accountId.id,
          accountName = name,
          accountNameCharLimit = maxLength,
          startedFromSettings = false
        )
      )
    }
  }

  fun onManageAlertsClicked() {
    navigation.navigate(
      AccountDestinations.AccountSettings.toAccountAlertCategoriesList,
      AlertConfigDestinations.AccountAlertCategoriesList.Args(accountId.id)
    )
  }

  fun onDocumentsClicked() {
    navigation.navigate(
      AccountDestinations.AccountSettings.toDocuments,
      DocumentDestinations.Documents.Args(accountId.id, true)
    )
  }

  fun onDocumentsLinkClicked() {
    // Does nothing when the settings have no documents link. Otherwise any earlier request still
    // running is cancelled before a new one starts.
    viewState.value.accountSettings?.documentsLink?.link?.let { institutionLink ->
      getInstitutionLinkUrlUseCase.cancelExistingWork()
      showProgressDialog(StringProvider.stringProviderForResource(R.string.loading_ellipses))
      getInstitutionLinkUrlUseCase.execute(institutionLink.id) {
        // On success the progress dialog is cleared before the custom tab opens. On failure the
        // error dialog replaces the progress dialog, since both share dialogState.
        when (it) {
          is GetInstitutionLinkUrlUseCaseResult.Success -> {
            clearDialogs()
            navigation.navigate(
              AccountDestinations.AccountSettings.toCustomTab,
              CommonDestinations.CustomTab.Args(it.url)
            )
          }
          is GetInstitutionLinkUrlUseCaseResult.Failure -> showErrorDialog(
            StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_please_try_again_later)
          )
        }
      }
    }
  }

  fun onOverdraftProtectionLinkClicked() {
    // Works like onDocumentsLinkClicked, but the URL is resolved per account, from the link id
    // together with accountId. It opens in the JavaScript bridge web view, titled with the link's
    // title.
    viewState.value.accountSettings?.overdraftProtectionLink?.let { institutionLink ->
      getInstitutionLinkForAccountUrlUseCase.cancelExistingWork()
      showProgressDialog(StringProvider.stringProviderForResource(R.string.loading_ellipses))
      Logs.logMessage("sso", "Opening PowerOn link type: " + institutionLink.type)
      getInstitutionLinkForAccountUrlUseCase.execute(
        Params(institutionLink.id, accountId)
      ) {
        when (it) {
          is GetInstitutionLinkForAccountUrlUseCaseResult.Success -> {
            clearDialogs()
            navigation.navigate(
              AccountDestinations.AccountSettings.toJavascriptBridgeWebView,
              InstitutionLinkDestinations.JavascriptBridgeWebView.Args(
                url = it.url,
                pageTitle = institutionLink.title
              )
            )
          }
          is GetInstitutionLinkForAccountUrlUseCaseResult.Failure -> showErrorDialog(
            StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_please_try_again_later)
          )
        }
      }
    }
  }

  fun onAddExternalAccountClicked() {
    navigation.navigate(
      AccountDestinations.AccountSettings.toExternalTransferAccountSetup,
      ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.Args
    )
  }

  /**
   * The cancel path and the error dialog's OK button both only dismiss the dialog.
   */
  fun onDialogCancelled() {
    clearDialogs()
  }

  fun onDialogButtonClicked() {
    clearDialogs()
  }

  /**
   * Ignored until the settings are loaded. The progress and error messages use plural resources
   * with a quantity of 1.
   */
  fun onSaveClicked() {
    viewState.value.accountSettings?.let {
      showProgressDialog(
        StringProvider.stringProviderForQuantityResource(
          R.plurals.updating_account_ellipses,
          1
        )
      )
      // A feature other than LowFundsAlert is saved as a disabled alert with a zero threshold. For
      // example, a LowFundsAlert with threshold "25.00" sends true or false together with
      // BigDecimal("25.00").
      val (lowFundsAlertEnabled: Boolean, lowFundsAlertThreshold: BigDecimal) =
        when (val feature = it.alertFeature) {
          is AccountAlertFeature.LowFundsAlert -> Pair(feature.lowFundsAlertEnabled, BigDecimal(feature.lowFundsAlertThreshold))
          else -> Pair(false, BigDecimal.ZERO)
        }
      // On success the toast fires and the screen closes. On failure the error dialog replaces the
      // progress dialog, and the edited settings stay in viewState so the user can save again.
      updateAccountUseCase.execute(
        UpdateAccountUseCase.Params(
          accountId,
          lowFundsAlertEnabled,
          lowFundsAlertThreshold,
          it.showAccountBalanceAndActivity,
          it.showAccountInApp
        )
      ) { result ->
        when (result) {
          is UpdateAccountUseCase.Result.Success -> {
            showSuccessToast.call()
            navigation.navigateBack()
          }
          is UpdateAccountUseCase.Result.Failure ->
            showErrorDialog(
              StringProvider.stringProviderForQuantityResource(R.plurals.error_updating_account_message, 1)
            )
        }
      }
    }
  }

  fun onCancelClicked() {
    navigation.navigateBack()
  }

  /**
   * Utility methods
   */
  private fun showErrorDialog(message: StringProvider) {
    dialogState.value = AccountSettingsDialogState(
      ConfirmationDialogViewState(
        message = message,
        positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
      ),
      null
    )
  }

  /**
   * Setting a progress message drops any error dialog, because both live in one state object.
   */
  private fun showProgressDialog(message: StringProvider) {
    dialogState.value = AccountSettingsDialogState(null, message)
  }

  private fun clearDialogs() {
    dialogState.value = AccountSettingsDialogState(null, null)
  }

  /**
   * Applies the handler only when settings are loaded; while they are null the edit is discarded.
   */
  private fun updateAccountSettings(handler: (accountSettings: AccountSettings) -> AccountSettings) {
    viewState.update {
      it.copy(
        accountSettings = it.accountSettings?.let(handler)
      )
    }
  }

  /**
   * Releases the three use cases that deliver results through callbacks. Coroutines launched in
   * viewModelScope are cancelled by the ViewModel itself.
   */
  override fun onCleared() {
    super.onCleared()

    getInstitutionLinkUrlUseCase.clear()
    getInstitutionLinkForAccountUrlUseCase.clear()
    updateAccountUseCase.clear()
  }
}
