/*
 * Lists the three states an authenticated form's status can take.
 */
package com.welnemex.conversations.authenticatedForms.model

enum class FormStatus {
    NotStarted,
    Submitted,
    Unrecognized
}
