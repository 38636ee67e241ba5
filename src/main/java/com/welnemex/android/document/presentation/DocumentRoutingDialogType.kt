/*
 * Kinds of routing dialog: plain dismissal or showing support.
 */
package com.welnemex.android.document.presentation

enum class DocumentRoutingDialogType {
    JUST_DISMISS,
    POSITIVE_SHOW_SUPPORT
}
