package com.welnemex.conversations.institution.model

/**
 * Id of the institution the conversations belong to; equal when the id strings match.
 */
data class InstitutionId(val id: String)
