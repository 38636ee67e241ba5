/*
 * Backs a screen that searches transactions and attaches the picked ones to a single conversation.
 * Query text is pushed into a BehaviorProcessor that feeds ObserveNounTransactionQueryUseCase, and
 * each paged result is written into viewState. A separate subscription to the conversation's
 * attachables rebuilds the set of selected transaction ids. A click adds or removes an attachable
 * by checking that set, so the selection on screen only changes when the attachables subscription
 * reports back.
 */
package com.welnemex.android.conversations.noun.transaction

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.conversations.noun.NounInfoCreator
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.toOption
import com.welnemex.conversations.attachable.model.asAttachable
import com.welnemex.conversations.attachable.model.attachableId
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.model.ConversationId
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import kotlinx.coroutines.reactive.asFlow

class TransactionNounSearchViewModel(
  private val conversationId: ConversationId,
  private val getAttachablesUseCase: GetAttachablesUseCase,
  private val addAttachableUseCase: AddAttachableUseCase,
  private val removeAttachableUseCase: RemoveAttachableUseCase,
  private val observeNounTransactionQueryUseCase: ObserveNounTransactionQueryUseCase,
  private val dispatchers: DispatcherProvider
) : ViewModel() {
  private val compositeDisposable = CompositeDisposable()

  /**
   * Starts with an empty query, and a BehaviorProcessor replays it on subscription, so results
   * load before anything is typed.
   */
  private val queryProcessor = BehaviorProcessor.createDefault("")

  /**
   * The query here is empty to match the processor's default; loading stays true and transactions
   * stays null until the first result arrives.
   */
  val viewState: NonNullMutableLiveData<TransactionNounSearchViewState> =
    NonNullMutableLiveData(TransactionNounSearchViewState(query = "", loading = true, selectedTransactions = emptySet(), transactions = null))

  init {
    observeAttachedTransactions()

    // Each result replaces the transaction list and turns loading off.
    observeNounTransactionQueryUseCase.observe(queryProcessor).asFlow().observeWithViewModel(this, dispatchers) {
      viewState.update { state ->
        state.copy(
          loading = false,
          transactions = it
        )
      }
    }
  }

  fun onSearchTextChanged(query: String) {
    viewState.update { it.copy(query = query) }
    // The state's query is updated before the processor emits, so the text shown never lags behind
    // the search being run.
    queryProcessor.onNext(query)
  }

  fun onTransactionClicked(displayTransaction: DisplayTransaction) {
    val nounInfo = NounInfoCreator.toNounInfo(displayTransaction)
    // These ids come from the attachable referenceIds, so they compare directly against
    // nounInfo.referenceId; viewState is left unchanged here.
    val transactionIds = viewState.value.selectedTransactions.map { it.id }
    if (transactionIds.contains(nounInfo.referenceId)) {
      removeAttachableUseCase.execute(RemoveAttachableUseCase.Params(
        conversationId = conversationId,
        attachableId = nounInfo.asAttachable().attachableId
      ))
    } else {
      addAttachableUseCase.execute(AddAttachableUseCase.Params(
        conversationId = conversationId,
        attachables = listOf(nounInfo.asAttachable())
      ))
    }
  }

  private fun observeAttachedTransactions() {
    // The selection is rebuilt from every attachable the callback reports, so after an add or
    // remove the set reflects the conversation rather than local clicks.
    getAttachablesUseCase.execute(conversationId) {
      viewState.update { state ->
        state.copy(
          // Only noun attachments that are transactions count as selected
          selectedTransactions = it
            .mapNotNull { it
              .swap()
              .toOption()
              .filter { NounInfoCreator.isWelnemexTransaction(it) }
              .map { TransactionId(it.referenceId) }
              .orNull()
            }
            .toSet()
        )
      }
    }
  }

  override fun onCleared() {
    super.onCleared()

    compositeDisposable.clear()

    // The attachable use cases passed in are cleared along with this view model.
    getAttachablesUseCase.clear()
    addAttachableUseCase.clear()
    removeAttachableUseCase.clear()
  }
}
