/*
 * Builds a ViewModelProvider.Factory for each conversation. Each factory creates a
 * PaymentNounViewModel from the application and use cases held here, plus the conversation id
 * passed to create. Callers call create once for each conversation id to get a provider factory
 * for it.
 */
package com.welnemex.android.conversations.noun.payment

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.conversation.model.ConversationId

class PaymentNounViewModelFactory(
  private val application: Application,
  private val getAttachablesUseCase: GetAttachablesUseCase,
  private val addAttachableUseCase: AddAttachableUseCase,
  private val removeAttachableUseCase: RemoveAttachableUseCase,
  private val getDisplayPaymentNounsUseCase: ObserveDisplayPaymentNounsUseCase
) {
  /**
   * Only the conversation id differs between the factories returned here; every other argument
   * comes from this object's constructor.
   */
  fun create(conversationId: ConversationId): ViewModelProvider.Factory = viewModelFactory {
    PaymentNounViewModel(
      application,
      conversationId,
      getAttachablesUseCase,
      getDisplayPaymentNounsUseCase,
      addAttachableUseCase,
      removeAttachableUseCase
    )
  }
}
