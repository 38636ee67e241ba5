/*
 * Pairs a built form address with the form's display name.
 */
package com.welnemex.conversations.authenticatedForms.usecase

data class LoadAuthenticatedFormUrlResult(val url: String, val formName: String)
