/*
 * Runs a dialog that asks for the active user's password when credentials need syncing, and
 * publishes one immutable state through live data. All changes go through performUpdate. onSubmit
 * synchronizes the password on the io scheduler and handles the result on the ui scheduler. On
 * success it shows a success flag for 800 ms, then closes the dialog and starts a sync. All
 * subscriptions are disposed together in onCleared.
 */
package com.welnemex.grip.password

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import arrow.core.getOrElse
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.password.usecase.PasswordService
import com.welnemex.android.password.usecase.SynchronizePasswordResult
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.grip.GripApplication
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class SyncCredentialsViewModel (
	application: GripApplication,
	userManager: UserManager,
	private val passwordService: Lazy<PasswordService>,
	private val syncUtil: SyncUtil,
	private val schedulers: SchedulerProvider
) : AndroidViewModel(application) {

	/**
	 * Builds the view model through ViewModelProvider, keyed to the activity, so repeated create
	 * calls on the same activity return the existing instance and its state.
	 */
	class Factory(
		private val application: GripApplication,
		private val userManager: UserManager,
		private val passwordService: Lazy<PasswordService>,
		private val syncUtil: SyncUtil,
		private val schedulers: SchedulerProvider
	) {

		fun create(activity: FragmentActivity): SyncCredentialsViewModel {
			return ViewModelProvider(activity, viewModelFactory {
				SyncCredentialsViewModel(application, userManager, passwordService, syncUtil, schedulers)
			}).get(SyncCredentialsViewModel::class.java)
		}
	}

	val viewState: NonNullMutableLiveData<SyncCredentialsViewState> = NonNullMutableLiveData(
		SyncCredentialsViewState(
			username = userManager.getActiveUser().flatMap { it.username }.getOrElse { "" },
			showDialog = false,
			showProgress = false,
			showSuccess = false,
			showError = false,
			password = null
		)
	)

	private val disposables = CompositeDisposable()

	fun credentialsNeedSyncing() {
		// Skips the reset while the dialog is already open, so a repeated trigger does not wipe a
		// password the user is typing.
		if (!viewState.value.showDialog) {
			performUpdate {
				it.copy(
					showDialog = true,
					showProgress = false,
					showError = false,
					password = null
				)
			}
		}
	}

	fun onPasswordChanged(password: String) {
		performUpdate { it.copy(password = password) }
	}

	fun onSubmit() {
		// Does nothing until a password has been entered. A blank password is still submitted from
		// here, because only submitEnabled checks for blank input.
		viewState.value.password?.let { password ->
			performUpdate { it.copy(showProgress = true, showError = false) }
			passwordService.get()
				.synchronizePassword(password)
				.subscribeOn(schedulers.io())
				.observeOn(schedulers.ui())
				.subscribeByDefault(
					onSuccess = { result ->
						if (result == SynchronizePasswordResult.Success) {
							performUpdate {
								it.copy(
									showProgress = false,
									showSuccess = true
								)
							}

							// Leave the success state visible briefly before closing and syncing
							Completable.timer(800, TimeUnit.MILLISECONDS, schedulers.ui())
								.subscribeByDefault(
									onComplete = {
										performUpdate {
											it.copy(
												showDialog = false,
												showProgress = false,
												showSuccess = false,
												password = null
											)
										}

										syncUtil.sync()
									}
								)
								.addTo(disposables)

						} else if (result == SynchronizePasswordResult.Error) {
							// Keeps the dialog open and the entered password so the user can
							// retry.
							performUpdate { it.copy(showProgress = false, showError = true) }
						}
					}
				)
				.addTo(disposables)
		}
	}

	override fun onCleared() {
		super.onCleared()
		disposables.dispose()
	}

	/**
	 * Each update reads the latest value, so successive updates keep each other's fields instead
	 * of overwriting them.
	 */
	private fun performUpdate(update: (SyncCredentialsViewState) -> SyncCredentialsViewState) {
		viewState.value = update(viewState.value)
	}

}
