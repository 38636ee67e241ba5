/*
 * Holds the details screen state for one transaction in a single LiveData and rebuilds it by
 * copying each time a use case reports back. Construction starts observing the transaction's
 * details. Each emitted state refreshes the displayed fields and, once, starts a fetch of provider
 * check images for the transaction's account. Image fetches and image uploads set a loading or
 * progress flag before their use case runs and clear it in the result callback. Failures appear as
 * state flags or a dialog state rather than exceptions, and onCleared clears all three use cases.
 */
package com.welnemex.android.transaction.presentation.details

import androidx.lifecycle.ViewModel
import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.transaction.usecase.GetProviderCheckImagesUseCase
import com.welnemex.android.transaction.usecase.ObserveTransactionDetailsStateUseCase

/**
 * ViewModel that calls the transaction details use cases, converts their results to a
 * [TransactionDetailsViewState], and updates the [viewState].
 */
class TransactionDetailsViewModel(
    private val observeTransactionDetailsStateUseCase: ObserveTransactionDetailsStateUseCase,
    private val getProviderCheckImagesUseCase: GetProviderCheckImagesUseCase,
    private val editTransactionUseCase: EditTransactionUseCase,
    private val transactionId: TransactionId
) : ViewModel() {
    /**
     * Set just before the first fetch and never reset in this class, so repeated detail emissions
     * do not fetch again; onRetryImagesFetch does not check it.
     */
    var hasFetchedProviderImages = false

    /**
     * Starts with no transaction, empty image lists and every flag false; each change below
     * replaces the whole state through copy, so fields not named in a copy keep their previous
     * values.
     */
    val viewState = NonNullMutableLiveData(
        TransactionDetailsViewState(
            displayTransaction = null,
            userImages = emptyList(),
            providerImages = emptyList(),
            isLoadingImages = false,
            failedToLoadImages = false,
            isTransactionConversationsEnabled = false,
            similarDisplayTransactions = emptyList(),
            hasMoreSimilarTransactions = false,
            displayNotes = null,
            showUploadImageProgress = false,
            uploadImageError = null
        )
    )
    /**
     * Fired when the observed details come back empty; the view state is left unchanged in that
     * case.
     */
    val transactionNotFound = SingleLiveEvent<Unit>()

    init {
        // Update the view state whenever the transaction details state changes.
        observeTransactionDetailsStateUseCase.observe(transactionId) { detailsStateOption ->
            when (detailsStateOption) {
                is None -> transactionNotFound.call()
                is Some -> detailsStateOption.value.let { detailsState ->
                    viewState.update {
                        // Only the fields taken from the details are replaced here, so provider
                        // images and the image loading flags survive later emissions.
                        it.copy(
                            displayTransaction = detailsState.displayTransaction,
                            userImages = detailsState.userImages,
                            similarDisplayTransactions = detailsState.similarDisplayTransactions,
                            isTransactionConversationsEnabled = detailsState.isTransactionConversationsEnabled,
                            hasMoreSimilarTransactions = detailsState.hasMoreSimilarTransactions,
                            displayNotes = detailsState.displayTransaction.transaction.notes.orNull()
                        )
                    }

                    // Have to make sure we don't fetch again even though we update our view state with the new list of provider images
                    if (!hasFetchedProviderImages && detailsState.checkImagesEnabled) {
                        // Set before the call, so a fetch starts only the first time a state with
                        // checkImagesEnabled arrives; if earlier states had it false, a later true
                        // still starts the fetch.
                        hasFetchedProviderImages = true
                        fetchProviderImages(detailsState.displayTransaction.account.id)
                    }
                }
            }
        }
    }

    fun onRetryImagesFetch() {
        // Does nothing until a transaction has been displayed, because the account id comes from
        // the current displayTransaction.
        viewState.value.displayTransaction?.account?.id?.let(::fetchProviderImages)
    }

    private fun fetchProviderImages(accountId: AccountId) {
        viewState.update {
            it.copy(
                isLoadingImages = true
            )
        }

        getProviderCheckImagesUseCase.run {
            // Called ahead of every execute, including retries from onRetryImagesFetch.
            cancelExistingWork()

            execute(
                input = GetProviderCheckImagesUseCase.Params(accountId, transactionId),
                observer = { result ->
                    when (result) {
                        is Either.Left -> viewState.update {
                            // A failure keeps any provider images already shown and only raises
                            // the error flag; onRetryImagesFetch can start another fetch from this
                            // state.
                            it.copy(failedToLoadImages = true, isLoadingImages = false)
                        }
                        is Either.Right -> viewState.update {
                            // A success replaces the whole provider image list and clears an
                            // earlier failure flag.
                            it.copy(providerImages = result.value, isLoadingImages = false, failedToLoadImages = false)
                        }
                    }
                }
            )
        }
    }

    /**
     * Builds a pair of (transactionId to AddImage(array)) and the result callback, then turns on
     * upload progress and passes both to execute; it.first is the inner pair and it.second is the
     * callback.
     */
    fun addLocalImageByteArray(array: ByteArray) {
        ((transactionId to EditTransactionUseCase.EditType.AddImage(
            array
        )) to { result: EditTransactionUseCase.Result ->
            // Unblock the UI
            viewState.update {
                it.copy(showUploadImageProgress = false)
            }

            when (result) {
                // Only FAILURE produces the error dialog state; every other result just clears the
                // progress flag.
                EditTransactionUseCase.Result.FAILURE ->
                    viewState.update {
                        it.copy(
                            uploadImageError = ConfirmationDialogViewState(
                                message = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end),
                                positiveButtonText = StringProvider.stringProviderForResource(R.string.please_try_again),
                                negativeButtonText = StringProvider.stringProviderForResource(R.string.ok)
                            )
                        )
                    }
                else -> Unit
            }
        }).let {
            // Block the UI
            viewState.update {
                it.copy(showUploadImageProgress = true)
            }

            editTransactionUseCase.execute(it.first, it.second)
        }
    }

    /**
     * Whichever button is clicked, the only effect is clearing the upload error, the same as a
     * dismissal.
     */
    fun onDialogButtonClicked(button: DialogButton): Unit = onDialogDismissed()

    fun onDialogDismissed() {
        viewState.update {
            // A null uploadImageError means there is no upload error dialog state.
            it.copy(uploadImageError = null)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Each use case is cleared after the base class's own onCleared call.
        observeTransactionDetailsStateUseCase.clear()
        getProviderCheckImagesUseCase.clear()
        editTransactionUseCase.clear()
    }
}
