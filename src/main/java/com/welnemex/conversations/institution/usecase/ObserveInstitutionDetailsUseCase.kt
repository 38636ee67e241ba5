/*
 * Exposes the repository's details stream as a use case that takes no parameters. The schedulers
 * and logger are passed to the base class. buildObservable returns the repository's processor, so
 * each subscriber first gets the latest response and then every later one.
 */
package com.welnemex.conversations.institution.usecase

import com.welnemex.conversations.common.usecase.FlowableUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.institution.persistence.InstitutionDetailsRepository
import io.reactivex.Flowable
import io.reactivex.Scheduler

class ObserveInstitutionDetailsUseCase(
    private val institutionDetailsRepository: InstitutionDetailsRepository,
    ioScheduler: Scheduler,
    uiScheduler: Scheduler,
    logger: Logger
) : FlowableUseCase<InstitutionDetailsResponse, Unit>(ioScheduler, uiScheduler, logger) {

    override fun buildObservable(params: Unit): Flowable<InstitutionDetailsResponse> =
        institutionDetailsRepository.observeDetails()
}
