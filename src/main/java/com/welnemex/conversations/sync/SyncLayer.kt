/*
 * Keeps a server websocket connection in step with app conditions and starts or stops change
 * processors to match. One pipeline merges five inputs into a ConnectionState: pending database
 * items, internet connectivity, websocket status, whether a connect attempt is in flight, and
 * screen visibility. Its command either triggers a delayed connect attempt or disconnects. Two
 * other pipelines start and stop processors: websocket-bound ones follow the websocket status, and
 * internet-bound ones follow the network status. start() puts every subscription into one
 * CompositeDisposable, and stop() clears it and tears the connection down.
 */
package com.welnemex.conversations.sync

import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.sync.model.NetworkConnectionStatus
import com.welnemex.conversations.sync.model.ServerConnectionStatus
import com.welnemex.conversations.sync.network.ConnectivityMonitor
import com.welnemex.conversations.sync.network.ConversationService
import com.welnemex.conversations.sync.processor.ChangeProcessor
import com.welnemex.conversations.sync.processor.DatabaseItemProcessor
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function5
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class SyncLayer(
  private val screenRegistry: ScreenRegistry,
  private val changeProcessorFactory: ChangeProcessorFactory,
  private val connectivityMonitor: ConnectivityMonitor,
  private val conversationService: ConversationService,
  private val reconnectionWaitTimePolicy: ReconnectionWaitTimePolicy,
  private val singleScheduler: Scheduler,
  private val computationScheduler: Scheduler,
  private val dateTimeFactory: DateTimeFactory,
  private val logger: Logger
) {
  /**
   * Handle to the pending delayed connect attempt. Each new attempt replaces it after
   * cancelConnection disposes the old one, so at most one attempt is pending.
   */
  private var connectionDisposable: Disposable? = null

  /**
   * The factory builds these lists on first access, so start and stop act on the same processor
   * instances.
   */
  private val webSocketBoundProcessors: List<ChangeProcessor> by lazy {
    changeProcessorFactory.createWebSocketBoundProcessors()
  }

  private val internetBoundProcessors: List<ChangeProcessor> by lazy {
    changeProcessorFactory.createInternetBoundProcessors()
  }

  /**
   * Their fetchItems streams only decide whether there is pending work that justifies a
   * connection.
   */
  private val databaseProcessors: List<DatabaseItemProcessor<*>> by lazy {
    changeProcessorFactory.websocketBoundDatabaseProcessors()
  }

  /**
   * True from the moment a connect attempt is subscribed until its first status event or its
   * cancellation. It feeds back into the combined state, so that state can see an attempt in
   * flight.
   */
  private val currentlyConnecting: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
  private val disposable = CompositeDisposable()

  fun start() {
    bindConnectionStateToWebSocket()
    bindWebSocketBoundProcessorsToWebSocketConnection()
    bindInternetBoundProcessorsToInternetConnection()
  }

  /**
   * Clearing the subscriptions first stops any late state from launching a new connect during
   * teardown. The processors are stopped on singleScheduler, the thread where the pipelines start
   * them.
   */
  fun stop() {
    disposable.clear()
    cancelConnection()
    conversationService.disconnect()
    reconnectionWaitTimePolicy.reset()
    singleScheduler.scheduleDirect {
      webSocketBoundProcessors.forEach { it.stop() }
      internetBoundProcessors.forEach { it.stop() }
    }
  }

  private fun bindConnectionStateToWebSocket() {
    // True if any database processor's latest list is non-empty. For example, lists [] and [x]
    // give true. The cast assumes that each fetchItems emits a List.
    val hasPendingItemsToProcess = Flowable
      .combineLatest(databaseProcessors.map { it.fetchItems() }) { items: Array<Any> ->
        items.any { results -> (results as List<*>).isNotEmpty() }
      }
      .distinctUntilChanged()

    val internetOnSource: Flowable<Boolean> = connectivityMonitor
      .onNetworkConnection()
      .map { it is NetworkConnectionStatus.Connected }
      .toFlowable(BackpressureStrategy.LATEST)
      .distinctUntilChanged()

    // startWith supplies the current status, so the combined stream does not wait for the first
    // change.
    val websocketOnSource: Flowable<ServerConnectionStatus> = conversationService
      .onConnectionStatusChange()
      .startWith(conversationService.currentConnectionStatus())
      .distinctUntilChanged()

    val screenSource: Flowable<ScreenState> = screenRegistry
      .observeScreenState()
      .distinctUntilChanged()

    // combineLatest emits only once all five sources have emitted, and after that on any change.
    // The later distinctUntilChanged drops equal states, so repeated inputs do not issue the same
    // command twice.
    Flowable
      .combineLatest(
        hasPendingItemsToProcess,
        internetOnSource,
        websocketOnSource,
        currentlyConnecting.distinctUntilChanged(),
        screenSource,
        Function5 { hasPendingItems: Boolean,
                    hasInternet: Boolean,
                    webSocketConnection: ServerConnectionStatus,
                    connecting: Boolean,
                    screenState: ScreenState ->
          ConnectionState(
            hasInternet = hasInternet,
            webSocketConnectionStatus = webSocketConnection,
            hasPendingItemsToProcess = hasPendingItems,
            currentlyConnecting = connecting,
            isOnScreen = screenState == ScreenState.ON_SCREEN
          )
        }
      )
      .observeOn(singleScheduler)
      .distinctUntilChanged()
      .subscribeOn(singleScheduler)
      .subscribeByDefault(onNext = { connectionState ->
        val command: ConnectionCommand = connectionState.command
        logger.log("$connectionState, command: $command")
        if (connectionState.shouldResetConnectionAttempts(dateTimeFactory.elapsedRealtime())) {
          // The reset happens before the command runs, so a CONNECT below uses the restarted wait
          // time.
          reconnectionWaitTimePolicy.reset()
        }
        if (connectionState.shouldCancelCurrentConnection) {
          cancelConnection()
        }
        when (command) {
          ConnectionCommand.CONNECT -> connectExponentially()
          ConnectionCommand.DISCONNECT -> {
            conversationService.disconnect()
          }
          else -> {}
        }
      })
      .addTo(disposable)
  }

  private fun bindWebSocketBoundProcessorsToWebSocketConnection() {
    conversationService.onConnectionStatusChange()
      .startWith(conversationService.currentConnectionStatus())
      .observeOn(singleScheduler)
      .distinctUntilChanged()
      .subscribeOn(singleScheduler)
      .subscribeByDefault(onNext = { status ->
        logger.log("Websocket connection status changed: $status")
        if (status == ServerConnectionStatus.Connected) {
          // Only Connected starts the processors and any Disconnected status stops them. Other
          // statuses leave them as they are.
          webSocketBoundProcessors.forEach(ChangeProcessor::start)
        } else if (status is ServerConnectionStatus.Disconnected) {
          webSocketBoundProcessors.forEach(ChangeProcessor::stop)
        }
      })
      .addTo(disposable)
  }

  private fun bindInternetBoundProcessorsToInternetConnection() {
    connectivityMonitor.onNetworkConnection()
      .observeOn(singleScheduler)
      .distinctUntilChanged()
      .subscribeOn(singleScheduler)
      .subscribe({ status ->
        logger.log("Internet connection status changed: $status")
        // Network statuses other than these two leave the processors unchanged, and stream errors
        // are rethrown.
        if (status == NetworkConnectionStatus.Connected) {
          internetBoundProcessors.forEach(ChangeProcessor::start)
        } else if (status == NetworkConnectionStatus.Disconnected) {
          internetBoundProcessors.forEach(ChangeProcessor::stop)
        }
      },
        { throw it })
      .addTo(disposable)
  }

  private fun connectExponentially() {
    // The wait time is taken on each call, so every attempt advances the policy even when the
    // previous attempt was cancelled.
    val exponentialDelay = reconnectionWaitTimePolicy.nextWaitTime()
    logger.log("Connect exponentially with delay: $exponentialDelay")
    cancelConnection()
    // Subscribing sets currentlyConnecting to true, after the false set by cancelConnection above.
    // After the delay on computationScheduler, the flow moves to singleScheduler. It subscribes to
    // status changes before connect() runs, so the first status produced by the connect is caught,
    // and that event clears the flag.
    connectionDisposable = Single.just(Unit)
      .delay(exponentialDelay, TimeUnit.MILLISECONDS, computationScheduler)
      .observeOn(singleScheduler)
      .flatMapMaybe {
        conversationService.onConnectionStatusChange()
          .firstElement()
          .doOnSubscribe { conversationService.connect() }
          .doOnEvent { _, _ -> currentlyConnecting.onNext(false) }
      }
      .doOnSubscribe { currentlyConnecting.onNext(true) }
      .subscribe({ }, { throw it })
  }

  /**
   * Disposing skips doOnEvent, so the flag must be cleared here or it would stay true.
   */
  private fun cancelConnection() {
    connectionDisposable?.dispose()
    connectionDisposable = null
    currentlyConnecting.onNext(false)
  }
}
