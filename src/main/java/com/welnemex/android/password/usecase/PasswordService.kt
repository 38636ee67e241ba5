/*
 * Declares an RxJava contract for password operations, each returning a Single of its own sealed
 * result type, plus a factory that builds the BasePasswordService implementation from its
 * collaborators.
 */
package com.welnemex.android.password.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.password.network.PasswordApi
import io.reactivex.Single

/**
 * Deprecated. RxJava based services are outdated.
 * Use [PasswordNetworkService] instead.
 */
@Deprecated(message = "RxJava based services are outdated. Update to use PasswordNetworkService instead.")
interface PasswordService {

  companion object {
    /**
     * Passes api, taskManager and errorHandler straight to BasePasswordService, so callers see
     * only the interface type.
     */
    fun newInstance(api: PasswordApi, taskManager: TaskManager, errorHandler: DefaultApiErrorHandler): PasswordService {
      return BasePasswordService(api, taskManager, errorHandler)
    }
  }

  fun getPasswordRules(): Single<GetPasswordRulesResult>

  fun synchronizePassword(password: String): Single<SynchronizePasswordResult>

  /**
   * The new password comes before the old one; both are String, so swapped arguments at a call
   * site still compile.
   */
  fun updatePassword(newPassword: String, oldPassword: String): Single<UpdatePasswordResult>

  fun validatePassword(password: String): Single<ValidatePasswordResult>
}
