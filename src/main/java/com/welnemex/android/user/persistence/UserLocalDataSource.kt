package com.welnemex.android.user.persistence

import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserVo

interface UserLocalDataSource {
    suspend fun getUser(): UserVo?
    suspend fun requireCurrentUserId(): UserId
}
