/*
 * Holds the details screen state: agents start empty and institution details start as None until
 * callbacks fill them.
 */
package com.welnemex.conversations.details

import arrow.core.None
import arrow.core.Option
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.institution.model.InstitutionDetails

data class ConversationDetailsViewState(
    val joinedAgents: List<Author> = emptyList(),
    val institutionDetails: Option<InstitutionDetails> = None
)
