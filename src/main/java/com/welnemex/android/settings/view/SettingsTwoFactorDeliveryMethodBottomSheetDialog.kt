/*
 * A bottom sheet that lists two-factor delivery methods and takes its state from the view model of
 * the parent SettingsTwoFactorMethodsFragment. The view state's deliveryMethodViewState is passed
 * to the controller, which builds the rows, and a tapped row's method goes back through the
 * controller's callback to onDeliveryMethodSelected. If the sheet is not hosted by that fragment,
 * parentViewModel is null, the list stays empty and taps do nothing.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.SettingsTwoFactorDeliveryMethodDialogBinding
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorMethodsViewModel

internal class SettingsTwoFactorDeliveryMethodBottomSheetDialog : BaseBottomSheetDialogFragment() {
	/**
	 * Lazy, so the parent is first looked up in onViewCreated, when parentFragment is already set.
	 */
	private val parentViewModel: SettingsTwoFactorMethodsViewModel? by lazy {
		(parentFragment as? SettingsTwoFactorMethodsFragment)?.viewModel
	}

	private val views: SettingsTwoFactorDeliveryMethodDialogBinding by viewBindings(SettingsTwoFactorDeliveryMethodDialogBinding::bind)
	private lateinit var controller: SettingsTwoFactorDeliveryMethodController

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return layoutInflater.inflate(R.layout.settings_two_factor_delivery_method_dialog, container, false)
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		// A new controller is made each time the view is created, so it never outlives the
		// RecyclerView it feeds.
		controller = SettingsTwoFactorDeliveryMethodController { method ->
			parentViewModel?.onDeliveryMethodSelected(method)
		}
		views.methodList.adapter = controller.adapter
		// Observing with viewLifecycleOwner ends the observation when the view is destroyed; a
		// null state or null deliveryMethodViewState keeps the rows already shown.
		parentViewModel?.viewState?.observe(viewLifecycleOwner) { viewState ->
			viewState?.deliveryMethodViewState?.let {
				controller.data = it
			}
		}
	}
}
