/*
 * Provides a ViewModelProvider.Factory whose builder lambda constructs EditEmailViewModel from the
 * two use cases this class holds.
 */
package com.welnemex.android.settings.presentation.email

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.user.usecase.ReadUserUseCase
import com.welnemex.android.user.usecase.UpdateUserEmailUseCase

class EditEmailViewModelFactory(
  private val readUserUseCase: ReadUserUseCase,
  private val updateUserEmailUseCase: UpdateUserEmailUseCase
) {
  fun create(): ViewModelProvider.Factory = viewModelFactory {
    EditEmailViewModel(readUserUseCase, updateUserEmailUseCase)
  }
}
