/*
 * Immutable dialog state, replaced by copy on each update.
 */
package com.welnemex.grip.appreview

data class AppReviewViewState(
        val shouldShowDialog: Boolean = false
)
