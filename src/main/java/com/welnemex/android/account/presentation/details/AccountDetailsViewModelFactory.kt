/*
 * Builds the view model factory for the account details screen. The constructor takes the shared
 * use cases, bus, developer options and dispatchers, and create adds the account id for one
 * screen.
 */
package com.welnemex.android.account.presentation.details

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountNumberUseCase
import com.welnemex.android.account.usecase.ObserveAccountDetailsUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus

class AccountDetailsViewModelFactory(
  private val observeAccountDetailsUseCase: ObserveAccountDetailsUseCase,
  private val getAccountNumberUseCase: GetAccountNumberUseCase,
  private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
  private val getInstitutionLinkForAccountUrlUseCase: GetInstitutionLinkForAccountUrlUseCase,
  private val bus: GripBus,
  private val devOptionsManager: DeveloperOptionsManager,
  private val dispatchers: DispatcherProvider
) {
  /**
   * Each call returns a new factory for the given account; the lambda builds the view model from
   * that id and the fields held here.
   */
  fun create(accountId: AccountId): ViewModelProvider.Factory =
    viewModelFactory {
      // Arguments are positional, so this order must match the AccountDetailsViewModel
      // constructor.
      AccountDetailsViewModel(
        accountId,
        observeAccountDetailsUseCase,
        getAccountNumberUseCase,
        getInstitutionLinkUrlUseCase,
        getInstitutionLinkForAccountUrlUseCase,
        bus,
        devOptionsManager,
        dispatchers
      )
    }
}
