/*
 * Names the action tied to an error dialog's positive button on the create-account screen.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

enum class DialogPositiveActionType {
    DISMISS,
    CONTACT,
    VIEW_ACCOUNTS,
    RETRY,
}
