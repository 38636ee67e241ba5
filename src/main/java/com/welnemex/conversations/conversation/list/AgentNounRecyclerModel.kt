/*
 * Fills an agent noun item in the conversation list from a NounViewState. The noun fields go
 * through NounBinder, the label and icon come from NounConfiguration, and padding, sent-at text
 * and avatar come from the ConversationBinders helpers. unbind cancels the avatar's Glide request
 * on the recycled holder.
 */
package com.welnemex.conversations.conversation.list

import androidx.core.view.isVisible
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.welnemex.conversations.di.NounConfiguration
import com.welnemex.conversations.noun.model.NounStatus
import com.example.conversations.databinding.ItemAgentNounBinding

data class AgentNounRecyclerModel(
  private val nounViewState: ConversationDetailsItemViewState.NounViewState,
  private val agentPhotoClickListener: () -> Unit,
  private val openNounDetailsClickListener: (
    nounId: String, referenceId: String, nounType: String, source: String
  ) -> Unit,
  private val nounConfiguration: NounConfiguration
) : CustomViewBindingRecyclerModel<ItemAgentNounBinding, AgentNounHolder>(ItemAgentNounBinding::inflate),
  ConversationBinders {

  override fun createNewHolder(): AgentNounHolder = AgentNounHolder()

  override fun bind(holder: AgentNounHolder) {
    holder.views.apply {
      NounBinder.bindNoun(
        nounViewState.nounInfo,
        title,
        amount,
        details,
        description
      )
      // Quantity 1 picks the singular form of the configured plural label.
      nounLabel.text = holder.context.resources.getQuantityText(nounConfiguration.label, 1)
      nounIcon.setImageResource(nounConfiguration.selectedStateIcon)
      root.bindVerticalPadding(
        nounViewState.firstInGroup,
        nounViewState.lastInGroup
      )
      // Tapping the content sends the noun id, reference id, type and source from this model's
      // state.
      nounContent.setOnClickListener {
        openNounDetailsClickListener(
          nounViewState.nounId.id,
          nounViewState.nounInfo.referenceId,
          nounViewState.nounInfo.type,
          nounViewState.nounInfo.source
        )
      }
      // Shown only when both hold: a SENT noun that is not last in its group hides it, as does a
      // last noun with any other status.
      microCopy.isVisible = nounViewState.status == NounStatus.SENT && nounViewState.lastInGroup

      microCopy.bindIncomingSentAt(
        nounViewState.author,
        nounViewState.date,
        nounViewState.lastInGroup
      )

      // lastInGroup is passed along, and tapping the photo calls agentPhotoClickListener.
      holder.requestManager.bindAvatar(
        photo,
        nounViewState.author,
        nounViewState.lastInGroup,
        agentPhotoClickListener
      )
    }
  }

  override fun unbind(holder: AgentNounHolder) {
    // The base unbind runs first, then Glide clears the photo's request.
    super.unbind(holder)
    holder.requestManager.clear(holder.views.photo)
  }
}
