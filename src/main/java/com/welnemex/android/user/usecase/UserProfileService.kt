/*
 * Declares the contract for updating user info as a Single of UpdateUserInfoResult. Callers get an
 * implementation through newInstance, which passes the API, task manager, error handler and DAO to
 * BaseUserProfileService.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.persistence.UserDao

import io.reactivex.Single

interface UserProfileService {
    fun updateUserInfo(updatedUser: UserVo): Single<UpdateUserInfoResult>

    companion object {
        fun newInstance(
            api: UserApi,
            taskManager: TaskManager,
            errorHandler: DefaultApiErrorHandler,
            userDao: UserDao
        ): UserProfileService =
            BaseUserProfileService(api, taskManager, errorHandler, userDao)
    }
}
