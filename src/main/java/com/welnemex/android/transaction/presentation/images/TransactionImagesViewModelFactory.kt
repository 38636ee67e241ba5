/*
 * Produces a ViewModelProvider.Factory for TransactionImagesViewModel. It combines the injected
 * dispatchers and use cases with a transaction id and an optional starting image id. It also adds
 * three labels read from the given context's string resources.
 */
package com.welnemex.android.transaction.presentation.images

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.locale
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImageId
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.transaction.usecase.ObserveTransactionImagesUseCase
import com.welnemex.android.utils.DispatcherProvider

class TransactionImagesViewModelFactory(
    private val dispatchers: DispatcherProvider,
    private val editTransactionUseCase: EditTransactionUseCase,
    private val observeTransactionImagesUseCase: ObserveTransactionImagesUseCase
) {
    fun create(
        context: Context,
        transactionId: TransactionId,
        startingImageId: UserImageId?
    ): ViewModelProvider.Factory {
        return viewModelFactory {
            val depositSlip = context.resources.getString(R.string.deposit_slip)
            // Only the check label is capitalized, using the context's locale. The deposit slip
            // and uploaded image labels are passed exactly as the resources return them.
            val check = context.resources.getString(R.string.check).capitalize(context.locale)
            val uploadedImage = context.resources.getString(R.string.uploaded_image)
            // The three labels are all Strings passed by position, so their order must match the
            // view model's parameters.
            TransactionImagesViewModel(
                transactionId,
                startingImageId,
                dispatchers,
                editTransactionUseCase,
                observeTransactionImagesUseCase,
                depositSlip,
                check,
                uploadedImage,
            )
        }
    }
}
