/*
 * Kinds of document list dialog: plain dismissal or retry.
 */
package com.welnemex.android.document.presentation

enum class DocumentListDialogType {
    JUST_DISMISS,
    POSITIVE_RETRY
}
