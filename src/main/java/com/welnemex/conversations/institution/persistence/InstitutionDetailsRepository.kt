/*
 * Caches the latest institution details result in a behavior processor and pushes a new result
 * after each sync. syncDetails fetches from the network, stores every returned agent on success,
 * then emits the outcome. Anyone observing observeDetails gets the current value at once and every
 * later update.
 */
package com.welnemex.conversations.institution.persistence

import arrow.generic.coproduct3.first
import arrow.generic.coproduct3.second
import arrow.generic.coproduct3.third
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.institution.model.InstitutionDetails
import com.welnemex.conversations.institution.network.InstitutionDetailsService
import com.welnemex.conversations.institution.usecase.FailedToGetInstitutionDetails
import com.welnemex.conversations.institution.usecase.InstitutionDetailsResponse
import com.welnemex.conversations.institution.usecase.NoInstitutionDetails
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

class InstitutionDetailsRepository(
    private val networkDataSource: InstitutionDetailsService,
    private val agentRepository: AgentRepository
) {
    /**
     * Seeded with NoInstitutionDetails, so a subscriber that arrives before any sync still gets a
     * value at once.
     */
    private val processor: BehaviorProcessor<InstitutionDetailsResponse> = BehaviorProcessor.createDefault<InstitutionDetailsResponse>(NoInstitutionDetails.second())

    fun observeDetails(): Flowable<InstitutionDetailsResponse> = processor

    suspend fun syncDetails() {
        // A left result becomes the failure slot. A right result saves its agents before being
        // wrapped, so the agents are stored before observers hear about the details.
        val response: InstitutionDetailsResponse = networkDataSource.getDetails().fold(
            ifLeft = { FailedToGetInstitutionDetails.first() },
            ifRight = {
                saveAgents(it)
                it.third()
            }
        )
        // This replaces the cached value, so late subscribers see only the newest outcome.
        processor.onNext(response)
    }

    private fun saveAgents(details: InstitutionDetails) {
        details.agents.forEach { agent -> agentRepository.persistPopulatedAgent(agent) }
    }
}
