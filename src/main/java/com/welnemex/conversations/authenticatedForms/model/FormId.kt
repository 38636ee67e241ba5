package com.welnemex.conversations.authenticatedForms.model

/**
 * Id of an authenticated form; equal when the id strings match.
 */
data class FormId(val id: String)
