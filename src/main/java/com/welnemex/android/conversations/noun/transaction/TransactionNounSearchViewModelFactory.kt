/*
 * Builds ViewModelProvider.Factory instances for TransactionNounSearchViewModel. The use cases and
 * dispatchers are held here, so callers supply only the conversation id.
 */
package com.welnemex.android.conversations.noun.transaction

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.conversation.model.ConversationId

class TransactionNounSearchViewModelFactory(
  private val getAttachablesUseCase: GetAttachablesUseCase,
  private val addAttachableUseCase: AddAttachableUseCase,
  private val removeAttachableUseCase: RemoveAttachableUseCase,
  private val observeNounTransactionQueryUseCase: ObserveNounTransactionQueryUseCase,
  private val dispatchers: DispatcherProvider
) {
  /**
   * Each call returns a new factory bound to the given conversationId. Every view model it builds
   * receives the same use case instances held by this class, and each calls clear() on the
   * attachable ones in onCleared.
   */
  fun create(conversationId: ConversationId): ViewModelProvider.Factory {
    return viewModelFactory {
      TransactionNounSearchViewModel(
        conversationId = conversationId,
        getAttachablesUseCase = getAttachablesUseCase,
        addAttachableUseCase = addAttachableUseCase,
        removeAttachableUseCase = removeAttachableUseCase,
        observeNounTransactionQueryUseCase = observeNounTransactionQueryUseCase,
        dispatchers = dispatchers
      )
    }
  }
}
