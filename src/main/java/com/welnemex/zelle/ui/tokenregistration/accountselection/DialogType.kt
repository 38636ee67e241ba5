/*
 * Kinds of dialogs the account selection step can show.
 */
package com.welnemex.zelle.ui.tokenregistration.accountselection

enum class DialogType {
    GET_AVAILABLE_ACCOUNTS_ERROR,
    NO_ELIGIBLE_ACCOUNT
}
