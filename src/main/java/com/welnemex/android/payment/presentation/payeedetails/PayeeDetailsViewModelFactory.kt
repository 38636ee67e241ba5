/*
 * Holds the shared use cases and dispatcher provider, and builds one ViewModel factory per payee.
 */
package com.welnemex.android.payment.presentation.payeedetails

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.usecase.DeletePayeeUseCase
import com.welnemex.android.payment.usecase.ObservePayeeDetailsViewStateUseCase
import com.welnemex.android.utils.DispatcherProvider

class PayeeDetailsViewModelFactory(
    private val observePayeeDetailsViewStateUseCase: ObservePayeeDetailsViewStateUseCase,
    private val deletePayeeUseCase: DeletePayeeUseCase,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * The given payeeId is fixed into the returned factory, so showing another payee needs another
     * create call.
     */
    fun create(payeeId: PayeeId): ViewModelProvider.Factory {
        return viewModelFactory {
            PayeeDetailsViewModel(
                payeeId,
                observePayeeDetailsViewStateUseCase,
                deletePayeeUseCase,
                dispatcherProvider
            )
        }
    }
}
