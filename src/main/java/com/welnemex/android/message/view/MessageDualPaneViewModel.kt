/*
 * Holds what the details pane shows as a nullable Either: Left carries a message, alert or
 * conversation id, Right the start-a-conversation marker, and null means empty. Every update uses
 * postValue, so callers may be off the main thread, and observers see the value only after it
 * reaches the main thread.
 */
package com.welnemex.android.message.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import arrow.generic.coproduct3.Coproduct3

import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.message.asMessageItemId
import com.welnemex.android.message.model.MessageId
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase

class MessageDualPaneViewModel(
  startingId: Coproduct3<MessageId, AlertId, ConversationId>?,
  private val createNewConversationUseCase: CreateNewConversationUseCase
) : ViewModel() {

  /**
   * The initial value is set directly so the first observer gets the starting id at once.
   */
  val detailsItem = MutableLiveData<Either<Coproduct3<MessageId, AlertId, ConversationId>, StartAConversation>?>(
    startingId?.left()
  )

  fun showDetails(startingId: Coproduct3<MessageId, AlertId, ConversationId>?) {
    detailsItem.postValue(startingId?.left())
  }

  fun showStartAConversation() {
    detailsItem.postValue(StartAConversation.right())
  }

  fun removeDetails() {
    detailsItem.postValue(null)
  }

  fun onStartAConversationClicked() {
    createNewConversationUseCase.execute {
      // Opens the newly created conversation as a Left id item.
      detailsItem.postValue(it.asMessageItemId().left())
    }
  }
}
