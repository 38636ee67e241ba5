/*
 * Holds the payment picker state for one conversation and turns taps into attach or detach
 * requests. Two streams write into one view state. The conversation's attachables set the selected
 * payment ids, and the display payments stream fills the list and clears the loading flag. A tap
 * reads only the current selected set to choose between removing and adding. The selection
 * therefore updates only when the attachables stream reports the change. onCleared releases the
 * disposables and every use case.
 */
package com.welnemex.android.conversations.noun.payment

import android.app.Application
import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.conversations.noun.NounInfoCreator
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.utils.observe
import com.welnemex.android.utils.toOption
import com.welnemex.conversations.attachable.model.asAttachable
import com.welnemex.conversations.attachable.model.attachableId
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.model.ConversationId
import io.reactivex.disposables.CompositeDisposable

class PaymentNounViewModel(
    private val application: Application,
    private val conversationId: ConversationId,
    private val getAttachablesUseCase: GetAttachablesUseCase,
    private val getDisplayPaymentNounsUseCase: ObserveDisplayPaymentNounsUseCase,
    private val addAttachableUseCase: AddAttachableUseCase,
    private val removeAttachableUseCase: RemoveAttachableUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val viewState: NonNullMutableLiveData<PaymentNounViewState> =
        NonNullMutableLiveData(PaymentNounViewState(true, emptySet(), emptyList()))

    init {
        observeAttachedPayments()

        getDisplayPaymentNounsUseCase.observe { payments ->
            viewState.applyUpdate { copy(isLoading = false, payments = payments) }
        }
    }

    fun onPaymentClicked(payment: DisplayPaymentNoun) {
        // The attachable is rebuilt from the payment on every tap, so the remove path uses the id
        // of this rebuilt attachable, not one read from the stored drafts.
        val attachable =
            NounInfoCreator.toNounInfo(application, payment).asAttachable()
        // Selection is looked up by payment id, so this check works even if the payment object has
        // changed since the list was shown.
        if (viewState.value.selectedPayments.contains(payment.partialPayment.id)) {
            removeAttachableUseCase.execute(
                RemoveAttachableUseCase.Params(
                    conversationId,
                    attachable.attachableId
                )
            )
        } else {
            // An add sends a one-element list containing just the tapped payment.
            addAttachableUseCase.execute(AddAttachableUseCase.Params(conversationId, listOf(attachable)))
        }
    }

    private fun observeAttachedPayments() {
        getAttachablesUseCase.execute(conversationId) { drafts ->
            viewState.applyUpdate {
                // Only attached nouns that are payments count as selected
                copy(selectedPayments = drafts.mapNotNull { draft ->
                    draft.swap().toOption()
                        .filter { NounInfoCreator.isWelnemexPayment(it) }
                        .map { PaymentId(it.referenceId) }
                        .orNull()
                }.toSet())
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing here stops the stream callbacks from writing into viewState after the ViewModel
        // is gone.
        compositeDisposable.clear()
        getAttachablesUseCase.clear()
        getDisplayPaymentNounsUseCase.clear()
        addAttachableUseCase.clear()
        removeAttachableUseCase.clear()
    }
}
