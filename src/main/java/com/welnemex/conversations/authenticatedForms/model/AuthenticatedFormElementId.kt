package com.welnemex.conversations.authenticatedForms.model

/**
 * Element id of an authenticated form or its submission; equal when the id strings match.
 */
data class AuthenticatedFormElementId(val id: String)
