/*
 * Builds the support screen's ViewModelProvider.Factory from five injected dependencies. It holds
 * the four use cases and the dispatcher provider, and each factory it returns constructs a
 * SupportViewModel from those same held instances. The view model starts syncing and observing in
 * its constructor, so creating it through this factory starts that work at once.
 */
package com.welnemex.grip.support.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase

class SupportViewModelFactory(
  private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
  private val syncInstitutionDetailsUseCase: SyncInstitutionDetailsUseCase,
  private val observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase,
  private val createNewConversationUseCase: CreateNewConversationUseCase,
  private val dispatchers: DispatcherProvider
) {
  /**
   * Each call returns a new factory, but every factory passes along the same dependency instances
   * this class holds.
   */
  fun create(): ViewModelProvider.Factory = viewModelFactory {
    SupportViewModel(
      observePrimaryInstitutionUseCase,
      syncInstitutionDetailsUseCase,
      observeInstitutionDetailsUseCase,
      createNewConversationUseCase,
      dispatchers
    )
  }
}
