/*
 * Lists the dialogs token management can show: one delete confirmation and three error dialogs.
 */
package com.welnemex.zelle.ui.profile.tokenmanagement

enum class DialogType {
    LOAD_TOKENS_AND_ACCOUNTS_ERROR,
    UPDATE_TOKEN_ERROR,
    DELETE_TOKEN_CONFIRMATION,
    DELETE_TOKEN_ERROR
}
