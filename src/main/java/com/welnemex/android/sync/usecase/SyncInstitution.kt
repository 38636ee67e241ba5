/*
 * Fetches the primary institution for the current user, or for the build-level institution when
 * none is stored, and caches it locally. A stored ETag for the request URL is sent so the server
 * can answer 304, which counts as success without touching local data. On a 200 the body is parsed
 * and the ACH ability is recomputed from developer options. The institution and EULA are then
 * saved and announced on the bus, and other codes go to the shared error handler and become a
 * failed sync.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.network.PrimaryInstitutionResult
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.persistence.InstitutionsUpdatedEvent
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.useragreement.persistence.EulaVersionUpdateEvent
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.Logs

class SyncInstitution(
    private val api: SyncApi,
    private val institutionLocalDataSource: InstitutionLocalDataSource,
    private val userDao: UserDao,
    private val etagRepository: EtagRepository,
    private val eulaManager: EulaManager,
    private val developerOptions: DeveloperOptionsManager,
    private val bus: GripBus,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    private val buildLevelInstitutionProvider: BuildLevelInstitutionProvider,
) {

    suspend fun run(): SyncResult {
        val userId = userDao.readCurrentUserWelnemexId()
        val primaryInstitution = institutionLocalDataSource.getPrimaryInstitution()
        // With no primary institution stored yet, the build-level id still lets the first sync
        // fetch one.
        val institutionId = primaryInstitution?.id ?: buildLevelInstitutionProvider.buildLevelInstitutionId
        // The first fold branch builds a path with no user segment; the second nests it under the
        // user id, so user 42 and institution 7 give "users/42/institutions/7".
        val path = userId.fold({ "institutions/${institutionId.id}" }, { "users/${it}/institutions/${institutionId.id}" })
        // The ETag key is the full URL, so the same institution fetched with and without a user
        // keeps separate ETags.
        val etag = etagRepository.getEtag(ApiServiceVariables.welnemexUrl + path)
        val deferred = userId.fold({
            api.getPrimaryInstitution(institutionId.id, etag)
        }, {
            api.getPrimaryInstitution(it, institutionId.id, etag)
        })
        val response = deferred.await()
        return when (response.code) {
            200 -> {
                // Either.catch turns a body parsing exception into a failure value instead of
                // letting it escape run.
                val result = Either.catch { response.body(PrimaryInstitutionResult::class.java) }
                    .map {
                        val abilities = it.institution.abilities
                        // achEnabled (what gates the ACH batch list) is recomputed from local
                        // developer options before caching, so the stored value never just mirrors
                        // the server's.
                        val institutionWithEnabledCacheableAbilities = it.copy(
                            institution = it.institution.copy(
                                abilities = abilities.copy(
                                    // ACH batch list needs developer options, its toggle and the ACH ability
                                    achEnabled = developerOptions.developerOptionsEnabled &&
                                        developerOptions.achBatchListEnabled &&
                                        abilities.achEnabled,
                                ),
                            ),
                        )
                        institutionWithEnabledCacheableAbilities
                    }
                result.processAndSucceed {
                    // Only DOCUMENTS links are counted, and each pushes one log message, so two
                    // such links log twice.
                    val documentLinks = it.institution.institutionLinks.filter { link ->
                        link.type == InstitutionLinkType.DOCUMENTS
                    }
                    documentLinks.forEach {
                        Logs.pushMessageOnQueue("docsissue", "Syncing doc link")
                    }
                    // Storing comes before the event so listeners reacting to
                    // InstitutionsUpdatedEvent read the new institution; the EULA data and its
                    // event follow the same order.
                    institutionLocalDataSource.updatePrimaryInstitution(it.institution)
                    bus.postToMainThread(InstitutionsUpdatedEvent())
                    eulaManager.updateEulaData(it.eula)
                    bus.postToMainThread(
                        EulaVersionUpdateEvent(it.eula.eulaId),
                    )
                }
            }

            304 -> {
                // The cached copy is still current, so nothing is written and no events are
                // posted.
                SyncResult.Success
            }

            else -> {
                // Every code other than 200 and 304, including other 2xx codes, reaches the shared
                // handler before being reported as a failure.
                defaultApiErrorHandler.handleResponse(response)
                response.toFailedSync()
            }
        }
    }
}
