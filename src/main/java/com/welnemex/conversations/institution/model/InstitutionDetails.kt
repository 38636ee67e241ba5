/*
 * Domain view of an institution's details, which the network mapper fills in; both messages may be
 * null.
 */
package com.welnemex.conversations.institution.model

import com.welnemex.conversations.author.model.Author

public data class InstitutionDetails(
    val institutionId: InstitutionId,
    val agents: List<Author>,
    val replyMessage: String?,
    val hoursMessage: String?,
    val duringBusinessHours: Boolean,
)
