/*
 * Finishes a successful sign in: it rejects the sign in if a user with the same id is already
 * signed in, and otherwise stores the new session state and starts a sync. The duplicate check
 * runs first, so nothing is written for a rejected user. Then the primary institution, user,
 * token, passcode configuration and EULA acceptance are saved, and the sync starts only after all
 * of that is stored.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.core.left
import arrow.core.right
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import com.welnemex.android.signin.usecase.ExistingUserDetected
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.useragreement.model.EulaAcceptanceState
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance
import com.welnemex.android.utils.DateUtil

class BaseSignInSuccessProcessor (
  val institutionLocalDataSource: InstitutionLocalDataSource,
  val userDao: UserDao,
  val tokenLocalDataSource: TokenLocalDataSource,
  val timeProvider: DateUtil.CurrentTimeProvider,
  val updateEulaAcceptance: UpdateEulaAcceptance,
  val eulaManager: EulaManager,
  val syncUtil: SyncUtil,
  val syncRunner: SyncRunner,
  val existingSignedInUserDetector: ExistingSignedInUserDetector,
): SignInSuccessProcessor {
  /**
   * Left is returned only in the duplicate-user case. An exception from any store is not caught
   * here and stops the remaining steps.
   */
  override suspend fun processSuccess(
    user: UserVo,
    timeBasedPasscodeConfiguration: TimeBasedPasscodeConfiguration?,
    primaryInstitutionId: InstitutionId?,
    jwt: String?,
    taskId: String?
  ): Either<ExistingUserDetected, Unit> {
    // An already signed-in user with the same id stops the sign in
    when (val existingUser = existingSignedInUserDetector.findExistingSignedInUserWithUserId(user)) {
      is None -> Unit
      is Some -> return ExistingUserDetected(existingUser.value).left()
    }
    // A null primaryInstitutionId leaves the stored primary institution as it was.
    primaryInstitutionId?.let {
      institutionLocalDataSource.changePrimaryInstitutionId(it)
    }

    userDao.updateUser(user)
    // The token is stored with the current elapsedRealtime reading from timeProvider, and only
    // when one is supplied.
    jwt?.let { tokenLocalDataSource.updateHighPriorityJwt(it, timeProvider.elapsedRealtime()) }
    // Unlike the jwt, this call is made even when the configuration is null, so a null value
    // reaches the store.
    tokenLocalDataSource.updateTimeBasedPasscodeConfiguration(timeBasedPasscodeConfiguration)
    // The current EULA's id is persisted only in the ACCEPTANCE_NEEDS_PERSISTED state. The !!
    // throws if currentEula() returns null in that state.
    if (eulaManager.reconcileAcceptance(user.lastEulaAcceptedEulaId) == EulaAcceptanceState.ACCEPTANCE_NEEDS_PERSISTED) {
      updateEulaAcceptance.persistEulaAcceptance(eulaManager.currentEula()!!.eulaId)
    }

    // A taskId selects the login-task sync for that task, and without one a general sync runs.
    if (taskId != null) {
      syncRunner.launchLoginTaskSync(TaskId(taskId))
    } else {
      syncUtil.sync()
    }
    return Unit.right()
  }
}
