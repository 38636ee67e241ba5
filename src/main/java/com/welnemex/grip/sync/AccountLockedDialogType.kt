/*
 * Names which of the two locked-account dialogs is open, and so what its buttons do.
 */
package com.welnemex.grip.sync

enum class AccountLockedDialogType {
    ACCOUNT_LOCKED_ACTION_RESET,
    ACCOUNT_LOCKED_ACTION_CALL
}
