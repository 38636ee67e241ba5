/*
 * Tracks sync progress per account and per data category, and republishes every change as an Otto
 * bus event on the main thread. Account statuses and the seven category statuses live in two
 * observable properties, which can be read as Rx streams, as a flow or through the bus.
 * syncStarted marks everything RUNNING and watches the local account list, so accounts that appear
 * mid-sync are marked RUNNING too. syncEnded or syncError stops that watch and settles the RUNNING
 * statuses, while the per-category methods mark one category UPDATED. The public mutators lock on
 * this instance, and the @Produce methods hand the current value to each newly registered bus
 * subscriber.
 */
package com.welnemex.grip.sync

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.sync.event.AccountsSyncStatusEvent
import com.welnemex.android.sync.event.CardsSyncStatusEvent
import com.welnemex.android.sync.event.DepositsSyncStatusEvent
import com.welnemex.android.sync.event.MessagesSyncStatusEvent
import com.welnemex.android.sync.event.OverallSyncStatusEvent
import com.welnemex.android.sync.event.PaymentsSyncStatusEvent
import com.welnemex.android.sync.event.TransactionsSyncStatusEvent
import com.welnemex.android.sync.event.TransfersSyncStatusEvent
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.sync.model.SyncStatuses
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.ObservableProperty
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.subscribeByDefault
import com.squareup.otto.Produce

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asObservable

class OttoSyncStatusModel(
		private val accountLocalDataSource: AccountLocalDataSource,
		private val schedulers: SchedulerProvider,
		private val bus: GripBus
) : SyncStatusModel {

	/**
	 * Holds the account-list subscription opened by syncStarted; syncEnded and syncError dispose
	 * it.
	 */
	private var disposable: Disposable? = null

	/**
	 * Starts empty, so an account has no status until one of the account methods or a running sync
	 * adds it.
	 */
	private val accountsSyncStatus = ObservableProperty(schedulers, emptyMap<AccountId, SyncStatus>())
	/**
	 * All seven category statuses start as UPDATED, so they report updated before any sync runs.
	 */
	private val syncStatuses = ObservableProperty(schedulers, SyncStatuses(
			SyncStatus.UPDATED, SyncStatus.UPDATED, SyncStatus.UPDATED, SyncStatus.UPDATED,
			SyncStatus.UPDATED, SyncStatus.UPDATED, SyncStatus.UPDATED))

	init {
		// Registering lets the bus find the @Produce methods below and call them for new
		// subscribers.
		bus.register(this)
	}

	override fun observeAccountSyncStatuses() = accountsSyncStatus.observe()

	override fun observeSyncStatuses() = syncStatuses.observe()

	/**
	 * Reads the same source as observeAccountSyncStatuses, converted to a coroutine Flow.
	 */
	override fun flowAccountSyncStatuses() = accountsSyncStatus.observe().asFlow()

	override fun accountUpdated(accountId: AccountId) {
		synchronized(this) {
			// Adding a pair builds a new map that replaces the entry for an existing id or adds a
			// new one.
			accountsSyncStatus.update { it + (accountId to SyncStatus.UPDATED) }
			bus.postToMainThread(provideAccountsSyncStatusEvent())
		}
	}

	override fun accountSyncError(accountId: AccountId) {
		synchronized(this) {
			// Monitors are reentrant, so the overload can take the same lock again.
			accountSyncError(listOf(accountId))
		}
	}

	override fun accountSyncError(accountIds: List<AccountId>) {
		synchronized(this) {
			// An empty list leaves the map unchanged, but the event is still posted; duplicate ids
			// collapse into one ERROR entry.
			accountsSyncStatus.update { it + accountIds.map { id -> id to SyncStatus.ERROR } }
			bus.postToMainThread(provideAccountsSyncStatusEvent())
		}
	}

	override fun allAccountsUpdated() {
		synchronized(this) {
			// Only RUNNING entries change, e.g. {a: RUNNING, b: ERROR} becomes {a: UPDATED, b:
			// ERROR}.
			updateAllRunningAccountStatuses(SyncStatus.UPDATED)
			bus.postToMainThread(provideAccountsSyncStatusEvent())
		}
	}

	override fun depositsUpdated() {
		synchronized(this) {
			syncStatuses.update { it.copy(depositsSyncStatus = SyncStatus.UPDATED) }
			bus.postToMainThread(provideDepositsSyncStatusEvent())
		}
	}

	override fun cardsUpdated() {
		synchronized(this) {
			syncStatuses.update { it.copy(cardsSyncStatus = SyncStatus.UPDATED) }
			bus.postToMainThread(provideCardsSyncStatusEvent())
		}
	}

	override fun messagesUpdated() {
		synchronized(this) {
			syncStatuses.update { it.copy(messagesSyncStatus = SyncStatus.UPDATED) }
			bus.postToMainThread(provideMessagesSyncStatusEvent())
		}
	}

	override fun transfersUpdated() {
		synchronized(this) {
			syncStatuses.update { it.copy(transfersSyncStatus = SyncStatus.UPDATED) }
			bus.postToMainThread(provideTransfersSyncStatusEvent())
		}
	}

	override fun syncStarted() {
		synchronized(this) {
			// Accounts that show up while syncing are marked as running
			val observable: Observable<List<AccountId>> = accountLocalDataSource.observeAccounts()
					.asObservable()
					.subscribeOn(schedulers.io())
					.observeOn(schedulers.ui())
					.map { accounts: List<Account> -> accounts.map { it.id } }
					.distinctUntilChanged()
			disposable = observable.subscribeByDefault { accountIds: List<AccountId> ->
				val newAccountIds = accountIds - accountsSyncStatus.sync.keys
				accountsSyncStatus.update { it + newAccountIds.map { id -> id to SyncStatus.RUNNING } }
				bus.postToMainThread(provideAccountsSyncStatusEvent())
			}
			// Passing false resets every known account to RUNNING, including ones left in ERROR by
			// an earlier sync.
			updateAllSyncStatuses(SyncStatus.RUNNING, false)
		}
	}

	override fun syncEnded() {
		synchronized(this) {
			// Stops the account watch so accounts that show up after the end are not marked
			// RUNNING.
			disposable?.dispose()
			updateAllSyncStatuses(SyncStatus.UPDATED)
		}
	}

	override fun syncError() {
		synchronized(this) {
			disposable?.dispose()
			updateAllSyncStatuses(SyncStatus.ERROR)
		}
	}

	/**
	 * Updates the status of all accounts whose syncStatus is [SyncStatus.RUNNING].
	 */
	private fun updateAllRunningAccountStatuses(status: SyncStatus) {
		accountsSyncStatus.update { accountStatuses ->
			accountStatuses.mapValues { entry ->
				if (entry.value == SyncStatus.RUNNING) status else entry.value
			}
		}
	}

	/**
	 * Updates the status of all sync statuses.
	 * @param onlyUpdateRunningAccounts whether to only update accounts whose sync status is [SyncStatus.RUNNING]
	 */
	private fun updateAllSyncStatuses(status: SyncStatus, onlyUpdateRunningAccounts: Boolean = true) {
		if (onlyUpdateRunningAccounts) {
			updateAllRunningAccountStatuses(status)
		} else {
			// Every entry gets the new status, whatever its old value.
			accountsSyncStatus.update { accountStatuses ->
				accountStatuses.mapValues { status }
			}
		}
		// The overall, payments and transactions statuses change only here, as whole-sync
		// transitions.
		syncStatuses.update {
			it.copy(
					overallSyncStatus = status,
					depositsSyncStatus = status,
					cardsSyncStatus = status,
					messagesSyncStatus = status,
					paymentsSyncStatus = status,
					transactionsSyncStatus = status,
					transfersSyncStatus = status)
		}
		// Posts all eight events, so each subscriber sees the new state even for categories it did
		// not ask about.
		bus.postToMainThread(provideOverallSyncStatusEvent())
		bus.postToMainThread(provideAccountsSyncStatusEvent())
		bus.postToMainThread(provideDepositsSyncStatusEvent())
		bus.postToMainThread(provideCardsSyncStatusEvent())
		bus.postToMainThread(provideMessagesSyncStatusEvent())
		bus.postToMainThread(providePaymentsSyncStatusEvent())
		bus.postToMainThread(provideTransactionsSyncStatusEvent())
		bus.postToMainThread(provideTransfersSyncStatusEvent())
	}

	/**
	 * Reads the current value through sync each time, so a subscriber registering later gets the
	 * latest status.
	 */
	@Produce
	fun provideOverallSyncStatusEvent() = OverallSyncStatusEvent(syncStatuses.sync.overallSyncStatus)

	@Produce
	fun provideAccountsSyncStatusEvent() = AccountsSyncStatusEvent(accountsSyncStatus.sync)

	@Produce
	fun provideDepositsSyncStatusEvent() = DepositsSyncStatusEvent(syncStatuses.sync.depositsSyncStatus)

	@Produce
	fun provideCardsSyncStatusEvent() = CardsSyncStatusEvent(syncStatuses.sync.cardsSyncStatus)

	@Produce
	fun provideMessagesSyncStatusEvent() = MessagesSyncStatusEvent(syncStatuses.sync.messagesSyncStatus)

	@Produce
	fun providePaymentsSyncStatusEvent() = PaymentsSyncStatusEvent(syncStatuses.sync.paymentsSyncStatus)

	@Produce
	fun provideTransactionsSyncStatusEvent() = TransactionsSyncStatusEvent(syncStatuses.sync.transactionsSyncStatus)

	@Produce
	fun provideTransfersSyncStatusEvent() = TransfersSyncStatusEvent(syncStatuses.sync.transfersSyncStatus)

}
