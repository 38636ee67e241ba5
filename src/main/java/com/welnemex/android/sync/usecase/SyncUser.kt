package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.user.model.EncryptedUserId
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.network.NetworkEncryptedUserIdResponse
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.useragreement.model.EulaAcceptanceState
import com.welnemex.android.useragreement.network.UserAgreementApi
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.failureReason
import java.net.HttpURLConnection.HTTP_CREATED
import java.net.HttpURLConnection.HTTP_NOT_MODIFIED
import java.net.HttpURLConnection.HTTP_OK

/**
 * Syncs the current user's profile, then brings the EULA acceptance and the encrypted user id in
 * line with it.
 */
class SyncUser(
    private val api: UserApi,
    private val userAgreementApi: UserAgreementApi,
    private val etagRepository: EtagRepository,
    private val userDao: UserDao,
    private val userManager: UserManager,
    private val eulaManager: EulaManager,
    private val defaultApiErrorHandler: DefaultApiErrorHandler
) {
    suspend fun run(): SyncResult {
        val userWelnemexId: String = userDao.requireCurrentUserWelnemexId()
        val etagUrl = ApiServiceVariables.welnemexUrl + "users/" + userWelnemexId
        val etag = etagRepository.getEtag(etagUrl)

        // With no stored etag an empty If-None-Match is sent, which matches nothing.
        val response = api.getUser(userWelnemexId, etag ?: "").await()
        return when (response.code) {
            HTTP_OK -> {
                val attempt: Either<Throwable, UserVo> =
                    Either.catch { response.body(UserVo::class.java) }
                when (attempt) {
                    is Either.Left -> SyncResult.Failed(attempt.value.failureReason())
                    is Either.Right -> {
                        val user = attempt.value
                        // The user is saved even when persisting the EULA acceptance fails; that
                        // failure only changes the returned result.
                        val eulaUpdated = updateEulaInformation(userWelnemexId, user)
                        userDao.updateUser(user)

                        // Runs regardless of the EULA outcome, so both steps are always tried and
                        // either one failing fails the sync.
                        val encryptedUserIdUpdated = syncEncryptedUserId(UserId(userWelnemexId))

                        // The failure is built from the outer user response, not from whichever
                        // sub-request failed.
                        return if (eulaUpdated && encryptedUserIdUpdated) {
                            SyncResult.Success
                        } else {
                            // Don't care if there were multiple failures, just pick one
                            response.toFailedSync()
                        }
                    }
                }
            }
            // The user is unchanged, so neither the EULA nor the encrypted id is rechecked.
            HTTP_NOT_MODIFIED -> SyncResult.Success
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                response.toFailedSync()
            }
        }
    }

    /**
     * Reconciles the eula the user last accepted with the current eula and, when needed,
     * persists the acceptance of the current eula to the API.
     *
     * @param userWelnemexId the active user's welnemexUserId
     * @param user        the synced user
     * @return false if persisting the acceptance failed, true otherwise
     */
    private suspend fun updateEulaInformation(userWelnemexId: String, user: UserVo): Boolean {
        val result = eulaManager.reconcileAcceptance(user.lastEulaAcceptedEulaId)
        return when (result) {
            // Nothing to send here; an acceptance still owed by the user does not fail the sync.
            EulaAcceptanceState.NO_ACTION_NEEDED, EulaAcceptanceState.USER_NEEDS_TO_ACCEPT -> true
            EulaAcceptanceState.ACCEPTANCE_NEEDS_PERSISTED -> {
                val eulaId = eulaManager.currentEula()!!.eulaId
                var success = true
                val result = userAgreementApi.updateEulaAcceptance(userWelnemexId, eulaId).await()
                val responseCode = result.code
                // Only 201 counts as persisted; any other code, 200 included, is reported as a
                // failure.
                if (responseCode != HTTP_CREATED) {
                    defaultApiErrorHandler.handleResponse(result)
                    success = false
                }
                success
            }
        }
    }

    /**
     * Only updates the [EncryptedUserId] on success.
     *
     * All server errors are treated as failures to sync; return false on failures.
     */
    private suspend fun syncEncryptedUserId(userId: UserId): Boolean {
        // With no signed-in entry for this id there is nothing to update, which counts as success.
        val entry: UserManager.UserEntry = userManager.getSignedInUser(userId).orNull() ?: return true
        // The first branch handles an absent encrypted id; if one is already stored, no request is
        // made.
        entry.encryptedId.fold(
            {
                // We don't have an encrypted id persisted, attempt to retrieve it from the server
                val responseCode = api.getEncryptedUserId(userId.id).await()
                return if (responseCode.code == HTTP_OK) {
                    val attempt: Either<Throwable, NetworkEncryptedUserIdResponse> =
                        Either.catch { responseCode.body(
                            NetworkEncryptedUserIdResponse::class.java
                        ) }

                    when (attempt) {
                        is Either.Right -> {
                            // Stored only after a 200 whose body parsed, so a failed attempt
                            // leaves the id absent and it is fetched again on the next sync.
                            userDao.setUserEncryptedId(EncryptedUserId(attempt.value.encryptedUserId))
                            true
                        }
                        is Either.Left ->
                            // Client requirements for class to parse first did not match 200 response
                            false
                    }
                } else {
                    defaultApiErrorHandler.handleResponse(responseCode)
                    false
                }
            },
            { return true })
    }
}
