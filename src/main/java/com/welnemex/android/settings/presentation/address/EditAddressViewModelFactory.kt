/*
 * Holds the use cases and dispatcher provider that EditAddressViewModel needs and hands them to it
 * through a ViewModelProvider.Factory, so a screen can get the view model without wiring its six
 * dependencies itself.
 */
package com.welnemex.android.settings.presentation.address

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.user.usecase.ReadUserUseCase
import com.welnemex.android.user.usecase.UpdateUserAddressUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase

public class EditAddressViewModelFactory(
  private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
  private val readUserUseCase: ReadUserUseCase,
  private val createNewConversationUseCase: CreateNewConversationUseCase,
  private val enqueueMessageUseCase: EnqueueMessageUseCase,
  private val updateUserAddressUseCase: UpdateUserAddressUseCase,
  private val dispatchers: DispatcherProvider,
) {
  public fun create(): ViewModelProvider.Factory =
    viewModelFactory {
      // Arguments are passed by position, so they must stay in the same order as
      // EditAddressViewModel's constructor parameters.
      EditAddressViewModel(
        observePrimaryInstitutionUseCase,
        readUserUseCase,
        createNewConversationUseCase,
        enqueueMessageUseCase,
        updateUserAddressUseCase,
        dispatchers,
      )
    }
}
