/*
 * Marker for a failed details fetch, the first slot of the response.
 */
package com.welnemex.conversations.institution.usecase

object FailedToGetInstitutionDetails
