/*
 * Declares authentication state: a mutable attempt count, a passcode flag that can be read once or
 * observed, a user-selection-list flag, and attempt streams for RxJava and coroutines.
 */
package com.welnemex.android.persistence

import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

interface UserAuthRepository {

    var numberOfAttempts: Int

    fun observeShouldShowPasscode(): Flowable<Boolean>
    fun shouldShowPasscode(): Boolean
    fun setShouldShowPasscode(showPasscode: Boolean)

    fun shouldShowUserSelectionList(): Boolean
    fun setShowUserSelectionList(showSelectionList: Boolean)

    fun observePasscodeAttempts(): Flowable<PasscodeAttempt>
    /**
     * Unlike observePasscodeAttempts, this may return null, so callers must handle it.
     */
    fun passcodeAttemptsFlow(): Flow<PasscodeAttempt>?
}
