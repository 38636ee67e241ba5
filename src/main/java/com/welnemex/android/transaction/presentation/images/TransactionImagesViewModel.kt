/*
 * Backs a screen that browses a transaction's images. It observes the transaction's provider and
 * user images, merges them into one numbered list, and tracks which image is selected and which
 * side of it is shown. It also filters the list by a search query and runs a confirm-then-delete
 * flow for user images. Each emission of the observer rebuilds allImages, repairs the selection,
 * and then re-runs onQueryChanged so that displayImages follows. dialogState pairs a dialog type
 * with its content, and button presses are read against that type; the edit use case's callback
 * then replaces the progress dialog.
 */
package com.welnemex.android.transaction.presentation.images

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either.Left
import arrow.core.Either.Right
import arrow.core.left
import arrow.core.right
import arrow.core.computations.nullable
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.Progress
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImage
import com.welnemex.android.transaction.model.UserImageId
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.transaction.usecase.ObserveTransactionImagesUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.toOption
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * startingImageId is consulted only while nothing is selected yet. The three text values are
 * copied into every ListImage built by allListImages.
 */
class TransactionImagesViewModel(
    private val transactionId: TransactionId,
    private val startingImageId: UserImageId?,
    private val dispatchers: DispatcherProvider,
    private val editTransactionUseCase: EditTransactionUseCase,
    private val observeTransactionImagesUseCase: ObserveTransactionImagesUseCase,
    private val depositSlipText: String,
    private val checkText: String,
    private val uploadedImageText: String,
) : ViewModel() {

    val navigate = NavigationLiveEvent()

    /**
     * A null value means no dialog is shown. The first element of the pair decides what
     * onDialogButtonClicked does with a press.
     */
    val dialogState: MutableLiveData<Pair<TransactionImageDialogType, ConfirmationDialogViewState>?> =
        MutableLiveData(null)

    val viewState = NonNullMutableLiveData(
        TransactionImagesViewState(
            query = "",
            selectedImage = null,
            side = null,
            allImages = listOf(),
            displayImages = listOf()
        )
    )

    /**
     * Only the latest filter job is kept. Cancelling the previous one stops a stale query's result
     * from overwriting displayImages after a newer query.
     */
    private var imageSearchJob: Job? = null

    init {
        observeTransactionImagesUseCase.observe(transactionId).observeWithViewModel(
            viewModel = this,
            dispatchers = dispatchers
        ) { (providerImages, userImages) ->
            val allImages = allListImages(providerImages ?: listOf(), userImages)

            // An empty list closes the screen, for example when the last image has just been
            // deleted.
            if (allImages.isEmpty()) {
                navigate.navigateBack()
            } else {
                // A current selection is kept only if its id is still in the list, otherwise the
                // first image is used. With no selection, the user image whose id equals
                // startingImageId is chosen, falling back to the first image. Since the list is
                // non-empty here, the result is never null.
                val selectedImage = viewState.value.selectedImage?.let { selected ->
                    // we have already confirmed we have at least 1 image
                    // so if the selected image was deleted,
                    // just default to selecting the first one
                    if (allImages.find { it.id == selected.id } == null) {
                        allImages.firstOrNull()
                    } else {
                        viewState.value.selectedImage
                    }
                } ?: {
                    // based on the starting image, set the selected image
                    val selected = allImages.firstOrNull {
                        it.image is Right && it.image.value.id == startingImageId
                    }
                    selected ?: allImages.firstOrNull()
                }()

                // Provider images (Left) open on their FRONT side. User images have no side, so
                // flipSelectedImage leaves it null.
                val side: Side? =
                    if (selectedImage?.image is Left) {
                        Side.FRONT
                    } else {
                        null
                    }

                viewState.update {
                    it.copy(
                        selectedImage = selectedImage,
                        side = side,
                        allImages = allImages
                    )
                }

                // re-trigger search query so filtered list stays up to date
                onQueryChanged(viewState.value.query)
            }


        }
    }

    fun onListItemSelected(item: ListImage) {
        viewState.update {
            val side: Side? = if (item.image is Right) {
                // user uploaded images do not have a side
                null
            } else {
                // reset the side to show the front if the selected image is a provider image
                Side.FRONT
            }

            it.copy(selectedImage = item, side = side)
        }
    }

    fun onDeleteSelectedItemSelected() {
        dialogState.value = TransactionImageDialogType.DELETE_CONFIRMATION to
                ConfirmationDialogViewState(
                    message = StringProvider.stringProviderForResource(R.string.are_you_sure_you_want_to_delete_this_image),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.delete),
                    negativeButtonText = StringProvider.stringProviderForResource(R.string.no),
                )
    }

    fun onDialogDismissed() {
        dialogState.value = null
    }

    /**
     * A positive press during PROGRESS matches neither branch, so the in-flight delete cannot be
     * triggered twice from the dialog.
     */
    fun onDialogButtonClicked(type: DialogButton) {
        when (type) {
            DialogButton.POSITIVE -> when (dialogState.value?.first) {
                TransactionImageDialogType.DELETE_CONFIRMATION -> deleteSelectedImage()
                TransactionImageDialogType.ERROR -> dialogState.value = null
                else -> {
                    // do nothing
                }
            }
            DialogButton.NEGATIVE -> {
                // The negative button closes only the delete confirmation. It is ignored while the
                // progress dialog is showing.
                if (dialogState.value?.first == TransactionImageDialogType.DELETE_CONFIRMATION) {
                    dialogState.value = null
                }
            }
            else -> { /* do nothing */
            }
        }
    }

    fun clearQuery() {
        onQueryChanged("")
    }


    /**
     * A null side stays null, so flipping a user image changes nothing.
     */
    fun flipSelectedImage() {
        viewState.update {
            it.copy(side = it.side?.flip())
        }
    }

    /**
     * The query is stored before filtering so the field and later re-runs from the observer see it
     * immediately. Filtering runs on the io dispatcher against the allImages snapshot taken when
     * the job starts.
     */
    fun onQueryChanged(query: String) {
        viewState.update {
            it.copy(query = query)
        }

        imageSearchJob?.cancel()

        imageSearchJob = viewModelScope.launch {
            val filtered = viewState.value
                .allImages
                .let { allImages ->
                    val lowerCaseQuery = query.lowercase(Locale.getDefault())
                    withContext(dispatchers.io) {
                        allImages.filter {
                            // The digits-only query matches amounts. Query "$12.50" gives "1250";
                            // a title without it falls through, and amount "12.50" also strips to
                            // "1250", so it matches. A query with no digits, such as "check",
                            // matches on title only.
                            val filteredQuery = lowerCaseQuery.replace(Regex("[^0-9]"), "")
                            when {
                                (query == "") -> true

                                (it.listTitle.lowercase(Locale.getDefault())
                                    .contains(lowerCaseQuery)) -> true

                                (filteredQuery.isEmpty()) -> false

                                else -> {
                                    it.amount?.lowercase(Locale.getDefault())
                                        ?.replace(Regex("[^0-9]"), "")
                                        ?.contains(filteredQuery) == true
                                }
                            }
                        }
                    }
                }
            // This runs back on viewModelScope's dispatcher after withContext returns, so the
            // update happens off the io thread.
            viewState.update {
                it.copy(displayImages = filtered)
            }
        }
    }

    /**
     * bind() ends the block early when nothing is selected or the selected image yields no user
     * image. In that case no dialog is shown and no edit is sent.
     */
    private fun deleteSelectedImage() = nullable.eager {
        val selectedImage = viewState.value.selectedImage.bind()
        val userImage = selectedImage.image.toOption().bind()

        // The progress dialog keeps the confirmation message but swaps the positive button for a
        // progress indicator. This PROGRESS type is what makes onDialogButtonClicked ignore
        // presses.
        dialogState.value = TransactionImageDialogType.PROGRESS to
                ConfirmationDialogViewState(
                    message = StringProvider.stringProviderForResource(R.string.are_you_sure_you_want_to_delete_this_image),
                    positiveButton = Progress.left(),
                    negativeButton = StringProvider.stringProviderForResource(R.string.no).right(),
                )

        val editType: EditTransactionUseCase.EditType =
            EditTransactionUseCase.EditType.RemoveUserImage(userImage.id)

        val input = transactionId to editType
        // On success only the dialog is cleared. The observer then receives the shortened list and
        // reselects or navigates back. On failure an ERROR dialog replaces it, and its positive
        // button clears it.
        editTransactionUseCase.execute(input) { result ->
            when (result) {
                EditTransactionUseCase.Result.SUCCESS -> {
                    dialogState.value = null
                }
                EditTransactionUseCase.Result.FAILURE -> {
                    dialogState.value = TransactionImageDialogType.ERROR to
                            ConfirmationDialogViewState(
                                title = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end),
                                message = StringProvider.stringProviderForResource(R.string.please_try_again),
                                positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
                            )
                }
                else -> {}
            }
        }
    }

    /**
     * Provider entries carry a Right id and a Left image, and user entries the reverse. Numbering
     * continues across both lists: 2 provider images and 3 user images give indices 1, 2, then 3,
     * 4, 5.
     */
    private fun allListImages(
        providerImages: List<ProviderImage>,
        userImages: List<UserImage>,
    ): List<ListImage> = providerImages.mapIndexed { index, providerImage ->
        ListImage(
            id = providerImage.id.right(),
            oneBasedIndex = index + 1,
            image = providerImage.left(),
            depositSlipText = depositSlipText,
            checkText = checkText,
            uploadedImageText = uploadedImageText,
        )
    } + userImages.mapIndexed { index, userImage ->
        ListImage(
            id = userImage.id.left(),
            oneBasedIndex = index + providerImages.size + 1,
            image = userImage.right(),
            depositSlipText = depositSlipText,
            checkText = checkText,
            uploadedImageText = uploadedImageText,
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Both the pending filter job and the edit use case are released when the ViewModel is
        // cleared.
        imageSearchJob?.cancel()
        editTransactionUseCase.clear()
    }
}
