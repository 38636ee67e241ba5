/*
 * Failure outcomes of renaming an account: a generic error or memo mode.
 */
package com.welnemex.android.account.model

sealed class RenameAccountError {

    object Generic : RenameAccountError()

    object MemoMode : RenameAccountError()
}
