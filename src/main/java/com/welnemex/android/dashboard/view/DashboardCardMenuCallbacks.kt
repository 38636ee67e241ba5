package com.welnemex.android.dashboard.view

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.widget.ThemableSnackbar
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.model.DashboardConfiguration
import com.google.android.material.snackbar.Snackbar

/**
 * The menu dialog reaches these through its parent fragment, which must implement this interface.
 */
interface DashboardCardMenuCallbacks {

	fun organizeDashboard()

	fun openAnAccount()

	fun connectAnAccount()

	fun showTransactionSearch()

	fun organizeAccounts()

	fun showTravelNotices()

	fun startMessage()

	/**
	 * Tells whether a configuration update is currently in progress.
	 */
	fun isUpdatingConfiguration(): NonNullMutableLiveData<Boolean>

	/**
	 * Emits the configuration whose update failed to be applied.
	 */
	fun showUpdateError(): SingleLiveEvent<DashboardConfiguration>

	/**
	 * On each update error, invokes `resetSelection` and shows a `Snackbar` with a Retry
	 * button that invokes `onRetryUpdateConfiguration` with the failed configuration.
	 * The snackbar uses the error background and text colors.
	 */
	fun observeUpdateErrorToShowRetrySnackbar(
		viewLifecycleOwner: LifecycleOwner,
		view: () -> View,
		resetSelection: () -> Unit
	) {
		// The view is supplied as a lambda, so it is looked up when an error arrives rather than
		// when observing starts.
		showUpdateError().observe(viewLifecycleOwner) { updatedDashboardConfiguration ->
			if (updatedDashboardConfiguration != null) {
				// The selection is reset before the snackbar appears, on every error.
				resetSelection()
				ThemableSnackbar
					.make(
						view(),
						R.string.error_updating_please_try_again,
						Snackbar.LENGTH_LONG
					)
					.setBackgroundColor(getColorIntFromAttr(view().context, R.attr.error_background_color))
					.setTextColor(getColorIntFromAttr(view().context, R.attr.error_text_color))
					.setAction(R.string.retry) {
						// Retries with the same configuration that failed, captured from this
						// emission.
						onRetryUpdateConfiguration(updatedDashboardConfiguration)
					}.show()
			}
		}
	}

	/**
	 * A user has issued a request to retry updating their DashboardConfiguration
	 */
	fun onRetryUpdateConfiguration(updatedDashboardConfiguration: DashboardConfiguration)

	fun dismiss(): SingleLiveEvent<Unit>

	/**
	 * Send size preference for a given Dashboard Card identifier
	 */
	fun onCardSizeSelected(id: DashboardCardId, size: DashboardCardSize)

	/**
	 * Send account mode preference
	 */
	fun onAccountModeSelected(mode: DashboardAccountMode)
}
