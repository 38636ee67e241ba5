package com.welnemex.android.dashboard.view

import androidx.core.os.bundleOf
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.dashboard.usecase.UserDashboardCardConfiguration

/**
 * Base class that handles some basic functionality of the Dashboard Card menu,
 * providing access to a `UserDashboardCardConfiguration` through the `cardConfig` property.
 */
open class DashboardCardMenuDialogFragment : BaseBottomSheetDialogFragment() {

	/**
	 * Read on first access. It throws if withCardConfig was not called before the fragment was
	 * created.
	 */
	protected val cardConfig: UserDashboardCardConfiguration by lazy {
		requireArguments()
			.getParcelable<ParcelableUserDashboardCardConfiguration>(KEY_CONFIGURATION)!!
			.toDomain()
	}

	protected val isDefaultConfig: Boolean by lazy { requireArguments().getBoolean(KEY_IS_DEFAULT_CONFIG) }

	/**
	 * Replaces the whole arguments bundle. Call it before the fragment is shown.
	 */
	fun withCardConfig(config: UserDashboardCardConfiguration, isDefaultConfig: Boolean): DashboardCardMenuDialogFragment = apply {
		arguments = bundleOf(
			KEY_CONFIGURATION to config.toParcelable(),
			KEY_IS_DEFAULT_CONFIG to isDefaultConfig
		)
	}

	/**
	 * The cast throws if there is no parent fragment or it does not implement
	 * DashboardCardMenuCallbacks.
	 */
	protected fun callbacks() = parentFragment as DashboardCardMenuCallbacks

	companion object {
		private const val KEY_CONFIGURATION = "DashboardCardMenuDialogFragment_ParcelableUserDashboardCardConfiguration"
		private const val KEY_IS_DEFAULT_CONFIG = "DashboardCardMenuDialogFragment_IsDefaultConfig"
	}
}
