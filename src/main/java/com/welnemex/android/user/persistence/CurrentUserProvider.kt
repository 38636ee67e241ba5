/*
 * Returns the current user as a non-null UserVo without suspending, so an implementation must
 * either return a user or throw.
 */
package com.welnemex.android.user.persistence

import com.welnemex.android.user.model.UserVo

interface CurrentUserProvider {
    fun requireCurrentUser(): UserVo
}
