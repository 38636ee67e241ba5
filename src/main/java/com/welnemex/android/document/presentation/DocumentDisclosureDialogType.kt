/*
 * Names two kinds of document disclosure dialog: error and confirmation.
 */
package com.welnemex.android.document.presentation

enum class DocumentDisclosureDialogType {
    ERROR,
    CONFIRMATION
}
