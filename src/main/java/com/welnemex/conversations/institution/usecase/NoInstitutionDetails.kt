/*
 * Marker for the starting state, before any sync has produced details.
 */
package com.welnemex.conversations.institution.usecase

object NoInstitutionDetails
