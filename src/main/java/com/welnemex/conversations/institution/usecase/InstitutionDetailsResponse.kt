/*
 * A three-way result: the fetch failed, no details yet, or the fetched institution details.
 */
package com.welnemex.conversations.institution.usecase

import arrow.generic.coproduct3.Coproduct3
import com.welnemex.conversations.institution.model.InstitutionDetails

typealias InstitutionDetailsResponse = Coproduct3<FailedToGetInstitutionDetails, NoInstitutionDetails, InstitutionDetails>
