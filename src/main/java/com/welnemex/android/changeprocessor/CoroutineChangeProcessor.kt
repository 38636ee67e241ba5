package com.welnemex.android.changeprocessor

import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.reportingCoroutineExceptionHandler
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Simplifies the processing of changes in a local database.
 *
 * This implementation waits for a list of db items to become non empty. Upon retrieving the first item
 * in the list, it processes the item. After processing the item, we fetch the next items.
 * If the next items list returned is not empty, and it is different from the previous list,
 * its first item will be processed. If an item fails, processing is retried after a back off;
 * once the retry limit is reached the failure is reported and processing stops.
 */
class CoroutineChangeProcessor<T>(
    dispatchers: DispatcherProvider,
    private val itemProcessor: DatabaseItemProcessor<T>,
    private val backOffStrategy: BackOffStrategy
) {

  /**
   * SupervisorJob keeps one failing child from cancelling the scope, so start can launch again
   * after stop.
   */
  private val job: CompletableJob = SupervisorJob()
  private val scope: CoroutineScope = CoroutineScope(dispatchers.io + job + reportingCoroutineExceptionHandler())

  fun start() {
    scope.launch {
      var retryCount = 0
      while (isActive) {
        // Each pass collects afresh and suspends until a non-empty list arrives; only its first
        // item is processed.
        itemProcessor.fetchItems()
            .distinctUntilChanged()
            .filter { it.isNotEmpty() }
            .first()
            .first()
            .let { itemProcessor.processItem(it) }
            .also { if (it != ItemResult.FAILURE) retryCount = 0 }
            .takeIf { it == ItemResult.FAILURE }
            ?.let {
              retryCount++
              if (retryCount >= backOffStrategy.maxRetries) {
                // With maxRetries 3, the third failure reports and ends the loop without a delay.
                Logs.reportException(NonFatalRetryLimitReached("${itemProcessor::class.java} has failed $retryCount times"))
                // Ends this loop; processing resumes only on another start.
                return@launch
              }
              delay(backOffStrategy.backOff(retryCount))
            }
      }
    }
  }

  fun stop() {
    // Cancels running loops but leaves the job itself active, so start still works.
    job.cancelChildren()
  }
}
