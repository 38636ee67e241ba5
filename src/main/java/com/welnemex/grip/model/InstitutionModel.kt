/*
 * Runs institution search and location lookups when their request events arrive on the GripBus.
 * Each request runs its use case through TaskManager, and whichever side of the Either comes back
 * is posted onto the same bus. The model registers itself in its constructor, so it receives
 * events as soon as it is created. Each request type keeps its own Job, and a new request cancels
 * the previous one of that type. URL fetches go straight to GetInstitutionLinkUrlTask, which posts
 * its own result events.
 */
package com.welnemex.grip.model

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institution.usecase.GetInstitutionLocationsEvent
import com.welnemex.android.institution.usecase.GetInstitutionLocationsUseCase
import com.welnemex.android.institution.usecase.InstitutionSearchEvent
import com.welnemex.android.institution.usecase.InstitutionSearchUseCase
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.utils.GripBus
import com.squareup.otto.Subscribe
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job

@Singleton
class InstitutionModel @Inject constructor(
    private val bus: GripBus,
    private val institutionSearchUseCase: Lazy<InstitutionSearchUseCase>,
    private val getInstitutionLocationsUseCase: Lazy<GetInstitutionLocationsUseCase>,
    private val getInstitutionLinkUrlTask: Lazy<GetInstitutionLinkUrlTask>,
    private val taskManager: TaskManager
) {

    /**
     * Each field holds the most recent Job for one request type and is reassigned on every new
     * event of that type.
     */
    private var getInstitutionLocations: Job? = null
    private var searchInstitutionsJob: Job? = null

    init {
        bus.register(this)
    }

    /*
     * Search for an institution
     */
    @Subscribe
    fun searchInstitutions(event: InstitutionSearchEvent) {
        // Cancelling first means that if three searches arrive in quick succession, the first two
        // are cancelled and only the latest keeps running.
        searchInstitutionsJob?.cancel()
        searchInstitutionsJob = taskManager.launchRegisteredUseCase(
            institutionSearchUseCase.get(),
            event
        ) { either ->
            when (either) {
                is Either.Right -> bus.post(either.value)
                is Either.Left -> bus.post(either.value)
            }
        }
    }

    /*
    * Get the location of an institution
     */
    @Subscribe
    fun getInstitutionLocations(event: GetInstitutionLocationsEvent) {
        // Same supersede rule as search, applied to location lookups independently of searches.
        getInstitutionLocations?.cancel()
        getInstitutionLocations = taskManager.launchRegisteredUseCase(
            getInstitutionLocationsUseCase.get(),
            event
        ) { either ->
            when (either) {
                is Either.Right -> bus.post(either.value)
                is Either.Left -> bus.post(either.value)
            }
        }
    }

    fun fetchInstitutionLinkUrl(linkId: InstitutionLinkId) {
        // The task is created by Lazy on the first fetch; the outcome arrives later as a bus
        // event.
        getInstitutionLinkUrlTask.get().execute(linkId)
    }

    fun fetchInstitutionLinkUrl(linkId: InstitutionLinkId, accountId: AccountId) {
        getInstitutionLinkUrlTask.get().execute(linkId, accountId)
    }
}
