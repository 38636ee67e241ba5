/*
 * Tags a sign-in dialog by kind; NONE also marks plain dialogs.
 */
package com.welnemex.grip.signin

enum class SignInDialogType {
    NONE,
    ACCOUNT_LOCKED_OR_DORMANT,
    ACCOUNT_LOCKED_ACTION_RESET,
    ACCOUNT_LOCKED_ACTION_CALL,
    EXISTING_USER_ERROR,
    CONTACT
}
