package com.welnemex.conversations.authenticatedForms.model

/**
 * Id of one version of an authenticated form; equal when the id strings match.
 */
data class FormVersionId(val id: String)
