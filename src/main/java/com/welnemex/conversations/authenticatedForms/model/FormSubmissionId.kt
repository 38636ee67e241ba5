package com.welnemex.conversations.authenticatedForms.model

/**
 * Id of a submission of an authenticated form; equal when the id strings match.
 */
data class FormSubmissionId(val id: String)
