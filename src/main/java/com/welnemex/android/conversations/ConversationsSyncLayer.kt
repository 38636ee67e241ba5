/*
 * Turns app state into commands for the conversations sync service. start watches the local user
 * and, while that user has a defined id, the primary institution's conversationsEnabled flag,
 * sending Start or Stop whenever the flag changes. Moving to another user id or disposing the
 * subscription sends Stop. stop disposes the subscription, sends Stop if the stored user has an
 * id, then cancels and joins the cancellation job. The blockingExecute extensions let suspend use
 * cases run from synchronous Rx callbacks.
 */
package com.welnemex.android.conversations

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.ofSomeType
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.sync.usecase.SendSyncServiceCommandUseCase
import com.welnemex.conversations.sync.usecase.SendSyncServiceCommandUseCase.Command
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.asObservable

class ConversationsSyncLayer(
  private val sendSyncServiceCommandUseCase: () -> SendSyncServiceCommandUseCase,
  private val userManager: UserManager,
  private val schedulers: SchedulerProvider,
  private val localUserId: UUID,
  private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
  private val cancellationJob: Job,
) {

  /**
   * Starts out disposed so the first start call subscribes; later calls return early while a
   * subscription is still live.
   */
  private var disposable: Disposable = Disposables.disposed()

  fun start() {
    if (!disposable.isDisposed) return

    disposable =
      userManager
        .observeUser(localUserId)
        .observeOn(schedulers.io())
        .ofSomeType()
        .map { it.userId() }
        .distinctUntilChanged()
        .switchMap { userId ->
          if (!userId.isDefined()) {
            // Without a defined id nothing is emitted, so no command is sent until the id changes.
            Observable.never<Command>()
          } else {
            // The seeded false plus distinctUntilChanged and skip(1) mean an initial false sends
            // nothing; flags false, true, false give only Start, then Stop.
            observePrimaryInstitutionUseCase
              .observe()
              .filterNotNull()
              .asObservable()
              .map { it.abilities.conversationsEnabled }
              .startWith(false)
              .distinctUntilChanged()
              .skip(1)
              .map {
                if (it) Command.Start
                else Command.Stop
              }
              .doOnNext { sendSyncServiceCommandUseCase().blockingExecute(it) }
              .doOnDispose {
                // Runs when switchMap moves to a new user id or the whole chain is disposed, so
                // sync is stopped for the previous user.
                sendSyncServiceCommandUseCase().blockingExecute(Command.Stop)
              }
          }
        }
        .ignoreElements()
        .subscribeByDefault()
  }

  suspend fun stop() {
    disposable.dispose()

    val userId =
      when (val user = userManager.getUser(localUserId)) {
        is None -> user
        is Some -> user.value.userId
      }
    // Stop is sent only when a stored user exists and its userId option is defined.
    if (userId.isDefined()) {
      sendSyncServiceCommandUseCase().run(Command.Stop)
    }
    // Cancelled last, after the Stop command has been sent.
    cancellationJob.cancelAndJoin()
  }

}

/**
 * runBlocking blocks the calling thread until the suspending run returns; start calls these from
 * Rx callbacks on the io scheduler.
 */
fun <OUTPUT> SingleUseCase<Unit, OUTPUT>.blockingExecute(): OUTPUT = runBlocking { run(Unit) }

fun <INPUT, OUTPUT> SingleUseCase<INPUT, OUTPUT>.blockingExecute(
    input: INPUT,
): OUTPUT = runBlocking { run(input) }
