/*
 * Shows one "choose noun" row in a conversation list. bind fills the inflated views from the view
 * state and wires the label, enabled state, tap callbacks, timestamp micro copy and avatar. unbind
 * releases the avatar image request. The row's first/last position in its message group sets its
 * padding and decides the micro copy's visibility.
 */
package com.welnemex.conversations.conversation.list

import androidx.core.view.isVisible
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.welnemex.conversations.di.NounTextsProvider
import com.example.conversations.R
import com.example.conversations.databinding.ItemChooseNounBinding

data class ChooseNounRecyclerModel(
    private val isEnabled: Boolean,
    private val chooseNounViewState: ConversationDetailsItemViewState.ChooseNounViewState,
    private val chooseNounClickListener: (type: String) -> Unit,
    private val agentPhotoClickListener: () -> Unit,
    private val nounTextsProvider: NounTextsProvider,
) : CustomViewBindingRecyclerModel<ItemChooseNounBinding, ChooseNounHolder>(ItemChooseNounBinding::inflate),
    ConversationBinders {

    override fun createNewHolder(): ChooseNounHolder = ChooseNounHolder()

    override fun bind(holder: ChooseNounHolder) =
        holder.views.run {
            root.bindVerticalPadding(
                isFirst = chooseNounViewState.firstInGroup,
                isLast = chooseNounViewState.lastInGroup
            )
            chooseNoun.text = nounTextsProvider.getAddNounTextForType(
                holder.context,
                chooseNounViewState.type
            )
            // The callback gets the same type used to look up the label, so the handler knows
            // which noun was tapped.
            chooseNoun.setOnClickListener { chooseNounClickListener.invoke(chooseNounViewState.type) }
            chooseNoun.isEnabled = isEnabled
            // The colour comes from a theme attribute in the holder's context, so both the enabled
            // and disabled looks follow the current theme.
            chooseNoun.setTextColor(
                holder.context.getColorIntFromAttr(
                    if (isEnabled) {
                        R.attr.link_button_text_color
                    } else {
                        R.attr.link_button_text_disabled_color
                    }
                )
            )
            // Only the last row of a group shows the micro copy, but it is bound on every call so
            // a recycled row gets this row's values.
            microCopy.isVisible = chooseNounViewState.lastInGroup
            microCopy.bindIncomingSentAt(
                author = chooseNounViewState.author,
                timestamp = chooseNounViewState.date,
                isLastInGroup = chooseNounViewState.lastInGroup
            )
            holder.requestManager.bindAvatar(
                avatar,
                author = chooseNounViewState.author,
                isLastInGroup = chooseNounViewState.lastInGroup,
                clickListener = agentPhotoClickListener
            )
        }

    /**
     * After the base unbind, the avatar's image request is cleared so a recycled view does not
     * show an image loaded for an earlier row.
     */
    override fun unbind(holder: ChooseNounHolder) {
        super.unbind(holder)
        holder.requestManager
            .clear(holder.views.avatar)
    }
}
