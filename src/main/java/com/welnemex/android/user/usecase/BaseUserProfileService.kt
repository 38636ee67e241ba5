/*
 * Sends a user update to the server and mirrors it in the local DAO only after the server confirms
 * it. The request runs through the task manager transformer, the HTTP code picks Success or
 * Failure, and any stream error is reported and turned into Failure.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.network.UpdateUserBody
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.persistence.UserDao

import io.reactivex.Single

internal class BaseUserProfileService(
        val api: UserApi,
        val taskManager: TaskManager,
        val errorHandler: DefaultApiErrorHandler,
        val userDao: UserDao
) : UserProfileService {

  override fun updateUserInfo(updatedUser: UserVo): Single<UpdateUserInfoResult> = api
      .updateUser(updatedUser.welnemexId, UpdateUserBody(updatedUser))
      .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
      .map {
        when (it.code) {
          // Only 204 counts, so a 200 reply is still treated as Failure.
          204 -> UpdateUserInfoResult.Success
          else -> {
            errorHandler.handleResponse(it)
            UpdateUserInfoResult.Failure
          }
        }
      }
      .doOnSuccess {
        // An exception from this DAO write flows to doOnError and becomes Failure.
        if (it == UpdateUserInfoResult.Success) {
          userDao.updateUser(updatedUser)
        }
      }
      .doOnError(errorHandler::handleError)
      .onErrorReturn { UpdateUserInfoResult.Failure }
}
