/*
 * Converts the network institution details into the domain model that the service returns.
 */
package com.welnemex.conversations.institution.network

import com.welnemex.conversations.author.network.toDomain
import com.welnemex.conversations.institution.model.InstitutionDetails
import com.welnemex.conversations.institution.model.InstitutionId

/**
 * Arguments are positional: responseTime becomes replyMessage and hoursOfOperation becomes
 * hoursMessage, and a missing wrapper gives null.
 */
public fun NetworkInstitutionDetails.toDomain(): InstitutionDetails =
    InstitutionDetails(
        InstitutionId(this.institutionId),
        this.currentEnterpriseUsers.map { it.toDomain() },
        this.responseTime?.value,
        this.hoursOfOperation?.value,
        this.duringBusinessHours,
    )
