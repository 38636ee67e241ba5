/*
 * Turns EditPhoneViewModel construction into a ViewModelProvider.Factory. The use case is given
 * once to this class, and each create call pairs it with the starting phone list.
 */
package com.welnemex.android.settings.presentation.phone

import androidx.lifecycle.ViewModelProvider
import arrow.core.NonEmptyList
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.user.model.UserPhoneNumber
import com.welnemex.android.user.usecase.UpdateUserPhoneNumbersUseCase

class EditPhoneViewModelFactory(
  private val updateUserPhoneNumbersUseCase: UpdateUserPhoneNumbersUseCase
) {

  fun create(
    originalPhoneNumbers: NonEmptyList<UserPhoneNumber>
  ): ViewModelProvider.Factory =
    viewModelFactory {
      EditPhoneViewModel(
        originalPhoneNumbers,
        updateUserPhoneNumbersUseCase
      )
    }
}
