/*
 * Turns a Start or Stop command into the matching SyncLayer call. It runs inside SingleUseCase,
 * which receives the IO and UI coroutine contexts, the logger and the parent job passed in here.
 */
package com.welnemex.conversations.sync.usecase

import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.sync.SyncLayer

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job

class SendSyncServiceCommandUseCase(private val syncLayer: SyncLayer,
                                    ioScheduler: CoroutineContext,
                                    uiScheduler: CoroutineContext,
                                    logger: Logger,
                                    parentJob: Job): SingleUseCase<SendSyncServiceCommandUseCase.Command, Unit>(ioScheduler, uiScheduler, logger, parentJob) {

    /**
     * Each command maps to exactly one SyncLayer call, and the call's result is discarded because
     * the use case returns Unit.
     */
    override suspend fun run(params: Command) {
        when(params) {
            SendSyncServiceCommandUseCase.Command.Start -> syncLayer.start()
            SendSyncServiceCommandUseCase.Command.Stop -> syncLayer.stop()
        }
    }

    /**
     * Both commands are singleton objects, so callers pass Command.Start or Command.Stop directly
     * and never build new instances.
     */
    sealed class Command {
        object Start: Command()
        object Stop: Command()
    }
}
