package com.welnemex.android.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Similar to Observables, but for doing some work once and optionally publishing a result.
 * Supports concurrent usage as well as canceling. Publishes the result on the main thread.
 *
 * As this is a [UseCase] implementation, we attempt to kill running work when [clear] is called.
 * Note that we will do our best, but it may not be possible, as it depends on our upstream implementation.
 */
abstract class SingleUseCase<INPUT, RESULT>(
    private val dispatchers: DispatcherProvider
) : UseCase {
    /**
     * A SupervisorJob keeps one failed run from cancelling the scope or other runs.
     */
    private val job = SupervisorJob()
    val scope = CoroutineScope(dispatchers.ui + job + reportingCoroutineExceptionHandler())

    abstract suspend fun run(params: INPUT): RESULT

    /**
     * Publish the result on the UI thread, unless canceled.
     */
    fun execute(input: INPUT, observer: (RESULT) -> Unit) {
        scope.launch {
            // Only run() moves to io; the observer still gets the result on ui.
            val result = withContext(dispatchers.io) {
                run(input)
            }

            // Skips publishing if the scope was cancelled by clear() while run() was working.
            if (scope.isActive) {
                observer(result)
            }
        }
    }

    /**
     * Permanent: after this, execute() launches nothing that reaches the observer.
     */
    override fun clear() = job.cancel()

    /**
     * Cancels in-flight runs but leaves the scope usable for later execute() calls.
     */
    fun cancelExistingWork() = job.cancelChildren()

    override fun isCleared() = job.isCancelled
}
