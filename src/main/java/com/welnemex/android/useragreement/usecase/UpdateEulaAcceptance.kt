package com.welnemex.android.useragreement.usecase

import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.useragreement.network.UserAgreementApi
import com.welnemex.android.useragreement.persistence.EulaManager

/**
 * Calls [EulaManager.acceptEula] on the calling thread, then asynchronously makes a server request
 * to update the acceptance on the backend.
 */
class UpdateEulaAcceptance(
  private val api: UserAgreementApi,
  private val userDao: UserDao,
  private val eulaManager: EulaManager,
  private val taskManager: TaskManager
) {
  fun persistEulaAcceptance(eulaId: String) {
    // The local acceptance is recorded first, so it holds even if the server request later fails
    // or never runs.
    eulaManager.acceptEula(eulaId)
    taskManager.launchRegisteredBackgroundTask {
      // Read inside the task, so the user id is the one current when the task runs.
      val userWelnemexId = userDao.requireCurrentUserWelnemexId()
      api.updateEulaAcceptance(userWelnemexId, eulaId).await()
    }
  }
}
