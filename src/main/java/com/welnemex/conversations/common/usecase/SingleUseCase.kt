/*
 * Runs the subclass's suspend run() on the io context inside a scope tied to parentJob, then
 * passes the result to the observer on the ui context. The SupervisorJob stops one failed run from
 * cancelling the others, and clear() cancels the whole scope permanently.
 */
package com.welnemex.conversations.common.usecase

import com.welnemex.android.utils.UseCase
import com.welnemex.android.utils.reportingCoroutineExceptionHandler
import com.welnemex.conversations.common.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

@Deprecated("Switch to com.welnemex.android.utils.SingleUseCase")
abstract class SingleUseCase<INPUT, RESULT>(
    private val ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job,
) : UseCase {

    private val scope = CoroutineScope(uiScheduler + SupervisorJob(parentJob) + reportingCoroutineExceptionHandler())

    abstract suspend fun run(params: INPUT): RESULT

    fun execute(input: INPUT, observer: (RESULT) -> Unit) {
        scope.launch {
            val result = withContext(ioScheduler) {
                run(input)
            }

            // Skips the observer once the scope has been cancelled, so a cleared use case never
            // calls back.
            if (isActive) {
                observer(result)
            }
        }
    }

    override fun clear() {
        scope.cancel()
    }

    override fun isCleared(): Boolean = !scope.isActive
}
