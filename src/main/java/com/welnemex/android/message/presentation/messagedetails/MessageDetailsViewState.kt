/*
 * Holds the display-ready text fields for the message details screen.
 */
package com.welnemex.android.message.presentation.messagedetails

data class MessageDetailsViewState(
    val title: String,
    val date: String,
    val html: String
)
