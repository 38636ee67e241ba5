/*
 * Returns the current user from the given use case's run call, or null when it yields none.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.usecase.GetCurrentUserUseCase

suspend fun getCurrentUser(getCurrentUserUseCase: GetCurrentUserUseCase): UserVo? {
    return getCurrentUserUseCase.run()
}
