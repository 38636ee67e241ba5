/*
 * Names the dialogs the token selection screen can show.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection

enum class DialogType {
    GET_AVAILABLE_TOKENS_ERROR,
    PENDING_TRANSACTION
}
