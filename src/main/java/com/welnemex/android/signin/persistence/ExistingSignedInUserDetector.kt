package com.welnemex.android.signin.persistence

import arrow.core.Option
import com.welnemex.android.user.model.UserVo
import java.util.UUID

/**
 * Detects whether a user is already signed in to the app.
 */
interface ExistingSignedInUserDetector {

    /**
     * Find any existing signed-in [UserVo] in the app whose userId matches that of [user].
     *
     * @param user The [UserVo] to search against
     * @return the localUserId of the matching user, if found, if not, None
     */
    fun findExistingSignedInUserWithUserId(user: UserVo): Option<UUID>
}
