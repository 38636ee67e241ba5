/*
 * Wraps the creation of StartAConversationViewModel in a ViewModelProvider.Factory. This lets
 * Android's ViewModel machinery build it with the two institution-details use cases.
 */
package com.welnemex.android.message.view

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase

class StartAConversationViewModelFactory(
  private val syncInstitutionDetailsUseCase: SyncInstitutionDetailsUseCase,
  private val observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase,
) {

  /**
   * Every view model this factory builds gets the same use case instances that this class holds.
   */
  fun createViewModel(): ViewModelProvider.Factory = viewModelFactory {
    StartAConversationViewModel(syncInstitutionDetailsUseCase, observeInstitutionDetailsUseCase)
  }
}
