package com.welnemex.android.common.ui

/**
 * Implemented by the host activity, so screens of the feature modules can sign the user out.
 */
interface SignOutCallbacks {
    fun signOutCurrentUserForExceededPasscodeAttempts()
}
