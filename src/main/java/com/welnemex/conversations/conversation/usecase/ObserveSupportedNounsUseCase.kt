/*
 * Streams the enabled noun configurations from storage for FlowableUseCase. Emissions are passed
 * on only when they differ from the previous one.
 */
package com.welnemex.conversations.conversation.usecase

import com.welnemex.conversations.common.usecase.FlowableUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.di.NounConfiguration
import com.welnemex.conversations.di.NounConfigurationStorage

import io.reactivex.Flowable
import io.reactivex.Scheduler

class ObserveSupportedNounsUseCase(
    private val nounConfigurationStorage: NounConfigurationStorage,
    ioScheduler: Scheduler,
    uiScheduler: Scheduler,
    logger: Logger
) : FlowableUseCase<List<NounConfiguration>, Unit>(ioScheduler, uiScheduler, logger) {
    /**
     * distinctUntilChanged compares lists with equals, so a new list with the same contents is not
     * passed on.
     */
    override fun buildObservable(params: Unit): Flowable<List<NounConfiguration>> =
        nounConfigurationStorage.enabledNouns()
            .distinctUntilChanged()
}
