/*
 * Builds a ViewModelProvider.Factory for the camera screen, pairing a transaction id given per
 * call with dependencies held by this factory.
 */
package com.welnemex.android.transaction.presentation.camera

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.utils.DispatcherProvider

class TransactionCameraViewModelFactory(
    private val editTransactionUseCase: EditTransactionUseCase,
    private val application: Application,
    private val dispatchers: DispatcherProvider
) {
  /**
   * Each call returns a new factory whose view models use the given transaction id and this
   * object's shared use case, application and dispatchers.
   */
  fun create(transactionId: TransactionId): ViewModelProvider.Factory = viewModelFactory {
    TransactionCameraViewModel(transactionId, editTransactionUseCase, application, dispatchers)
  }
}
