/*
 * Holds the account list screen's state in one NonNullMutableLiveData and turns user actions into
 * navigation events. The state starts as loading, with the given filter. Every emission of the
 * use-case flow is then merged into it by copying the current value, which keeps the filter.
 * Picking a filter copies the state the same way, so data updates and filter choices never
 * overwrite each other's fields. Factory builds the use case from three data sources and hands it,
 * with the starting filter, to a ViewModelProvider.Factory.
 */
package com.welnemex.android.account.presentation.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.navigation.AccountProcessContainerProcessType
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.usecase.AccountListModelState
import com.welnemex.android.account.usecase.observeAccountListViewStateUseCaseFactory
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.Flow

/**
 * accountListUseCase is a function rather than a flow, and it is invoked once, in init, to get the
 * flow that is observed.
 */
class AccountListViewModel(
    accountListUseCase: () -> Flow<AccountListModelState>,
    private val dispatchers: DispatcherProvider,
    startingFilterType: DisplayAccountType?
) : ViewModel() {

  /**
   * Until the first emission, the state reports loading with no accounts, no institution and no
   * sync statuses.
   */
  val viewState = NonNullMutableLiveData(
    AccountListViewState(
      activeAccounts = emptyList(),
      primaryInstitution = null,
      hasAccounts = false,
      isLoading = true,
      filterAccountsBy = startingFilterType,
      accountSyncStatuses = emptyMap()
    )
  )
  val navigateTo = NavigationLiveEvent()
  val showToast = SingleLiveEvent<Int>()

  init {
    accountListUseCase().observeWithViewModel(this, dispatchers) {
      // Copying from the current state keeps filterAccountsBy, so a filter picked before data arrives
      // survives each emission; any emission ends loading.
      viewState.update { viewState ->
        viewState.copy(
          activeAccounts = it.activeAccounts,
          primaryInstitution = it.primaryInstitution,
          hasAccounts = it.hasAccounts,
          isLoading = false,
          accountSyncStatuses = it.accountSyncStatus
        )
      }
    }
  }

  /**
   * Any value replaces the stored filter, including null, and the other fields are left as they
   * were.
   */
  fun onFilterSelected(type: DisplayAccountType?) {
    viewState.value = viewState.value.copy(filterAccountsBy = type)
  }

  fun onAddConnectionSelected() {
    navigateTo.navigate(
      AccountDestinations.AccountList.toAccountProcessContainer,
      AccountDestinations.AccountProcessContainer.Args(AccountProcessContainerProcessType.ADD_CONNECTION)
    )
  }

  fun onOpenAccountSelected() {
    navigateTo.navigate(
      AccountDestinations.AccountList.toAccountProcessContainer,
      AccountDestinations.AccountProcessContainer.Args(AccountProcessContainerProcessType.OPEN_ACCOUNT)
    )
  }

  fun organizeAccounts() {
    navigateTo.navigate(
      AccountDestinations.AccountList.toAccountReorder,
      AccountDestinations.AccountReorder.Args
    )
  }

  /**
   * Until an emission supplies a primary institution, and whenever it reports none, this does
   * nothing. Otherwise the institution's inner id value is passed as the settings argument.
   */
  fun onNavigateToSettings() {
    val primaryInstitution = viewState.value.primaryInstitution
    if (primaryInstitution != null) {
      navigateTo.navigate(
        AccountDestinations.AccountList.toInstitutionLevelAccountSettings,
        SettingsDestinations.InstitutionAccountSettings.Args(primaryInstitution.id.id)
      )
    }
  }

  /**
   * Holds the long-lived dependencies, so create can be called with a different starting filter
   * each time.
   */
  class Factory(
    private val accountLocalDataSource: AccountLocalDataSource,
    private val institutionLocalDataSource: InstitutionLocalDataSource,
    private val syncStatusModel: SyncStatusModel,
    private val dispatchers: DispatcherProvider
  ) {

    /**
     * Each ViewModel built by the returned factory gets the use-case function from
     * observeAccountListViewStateUseCaseFactory, so the flow is not created until that ViewModel's
     * init runs.
     */
    fun create(startingFilterType: DisplayAccountType?): ViewModelProvider.Factory = viewModelFactory {
      AccountListViewModel(
        observeAccountListViewStateUseCaseFactory(
          accountLocalDataSource,
          institutionLocalDataSource,
          syncStatusModel
        ),
        dispatchers,
        startingFilterType
      )
    }
  }
}
