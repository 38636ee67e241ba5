/*
 * Draws one outgoing noun bubble from a NounViewState. NounBinder fills the noun details, and
 * NounConfiguration supplies the label and icon. bind also sets group padding, a click handler, a
 * pending indicator and a timestamp. A tap does not open anything here; it forwards the noun's
 * identifiers to the caller's listener.
 */
package com.welnemex.conversations.conversation.list

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.NounViewState
import com.welnemex.conversations.di.NounConfiguration
import com.welnemex.conversations.noun.model.NounStatus
import com.example.conversations.databinding.ItemClientNounBinding

/** RecyclerView Model for rendering a bubble with a Noun. */
data class ClientNounRecyclerModel(
    private val nounViewState: NounViewState,
    private val openNounDetailsClickListener: (nounId: String, referenceId: String, type: String, source: String) -> Unit,
    private val nounConfiguration: NounConfiguration
) : ViewBindingRecyclerModel<ItemClientNounBinding>(ItemClientNounBinding::inflate), ConversationBinders {
    override fun bind(holder: ViewBindingRecyclerHolder<ItemClientNounBinding>) {
        holder.views.apply {
            // Noun details
            NounBinder.bindNoun(
                nounInfo = nounViewState.nounInfo,
                title = title,
                amount = amount,
                details = details,
                description = description
            )

            // Noun labels
            nounLabel.text = holder.context.resources.getQuantityText(nounConfiguration.label, 1)
            // The label above passes quantity 1 to getQuantityText, so it takes the singular
            // plural form. The icon is always the configuration's selected-state icon, whatever
            // the status.
            nounIcon.setImageResource(nounConfiguration.selectedStateIcon)

            // Padding for stacked bubbling
            root.bindVerticalPadding(
                isFirst = nounViewState.firstInGroup,
                isLast = nounViewState.lastInGroup
            )

            // Click handling
            nounContent.setOnClickListener {
                // The listener replaces any earlier one on this view, so a reused holder never
                // calls back with an old noun. Arguments go in a fixed order: nounId.id, then the
                // referenceId, type and source from nounInfo.
                openNounDetailsClickListener.invoke(
                    nounViewState.nounId.id,
                    nounViewState.nounInfo.referenceId,
                    nounViewState.nounInfo.type,
                    nounViewState.nounInfo.source
                )
            }

            // Pending status
            status.isInvisible = nounViewState.status != NounStatus.PENDING

            // Timestamp
            microCopy.isVisible = nounViewState.status == NounStatus.SENT && nounViewState.lastInGroup
            // The timestamp text is always set, but the line above shows it only on the last
            // bubble of a group once the status is SENT. A status that is neither PENDING nor SENT
            // shows neither the indicator nor the timestamp.
            microCopy.setTimestamp(nounViewState.date.time)
        }
    }
}
