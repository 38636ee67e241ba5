/*
 * Recycler row model for an institution-details row. The row's view binding is inflated through
 * the inflate reference given to the base class. bind copies the reply message into the title and
 * the hours message into the subtitle.
 */
package com.welnemex.conversations.details

import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.institution.model.InstitutionDetails
import com.example.conversations.databinding.ConversationDetailsSheetInstitutionDetailsRowBinding

internal data class InstitutionDetailsModel(
    private val institutionDetails: InstitutionDetails
) : ViewBindingRecyclerModel<ConversationDetailsSheetInstitutionDetailsRowBinding>(
    ConversationDetailsSheetInstitutionDetailsRowBinding::inflate
) {
    /**
     * Because this is a data class, two models holding equal institution details compare as equal.
     */
    override fun bind(holder: ViewBindingRecyclerHolder<ConversationDetailsSheetInstitutionDetailsRowBinding>) {
        holder.views.run {
            title.text = institutionDetails.replyMessage
            subtitle.text = institutionDetails.hoursMessage
        }
    }
}
