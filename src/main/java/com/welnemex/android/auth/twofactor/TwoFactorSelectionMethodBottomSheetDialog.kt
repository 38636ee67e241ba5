/*
 * Bottom sheet listing delivery methods held by the parent selection fragment's view model. After
 * the view is created it builds the controller, attaches its adapter, and copies each non-null
 * deliveryMethodViewState into controller.data; taps are sent back to the parent view model's
 * onDeliveryMethodSelected.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.android.auth.R
import com.welnemex.android.auth.databinding.TwoFactorDeliveryMethodSelectionDialogBinding
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.viewBindings

/**
 * [BaseBottomSheetDialogFragment] implementation for selecting a delivery method presented by
 * the parent fragment of type [TwoFactorEnrolledAuthMethodSelectionFragment].
 */
internal class TwoFactorSelectionMethodBottomSheetDialog : BaseBottomSheetDialogFragment() {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var controller: TwoFactorSelectionDeliveryMethodController

    /**
     * Null when the parent is not that fragment type, and then clicks and state updates are both
     * ignored.
     */
    private val parentViewModel by lazy {
        (parentFragment as? TwoFactorEnrolledAuthMethodSelectionFragment)?.viewModel
    }

    private val views by viewBindings(TwoFactorDeliveryMethodSelectionDialogBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the view itself.
        return layoutInflater.inflate(R.layout.two_factor_delivery_method_selection_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        controller = TwoFactorSelectionDeliveryMethodController {
            parentViewModel?.onDeliveryMethodSelected(it)
        }

        views.methodList.adapter = controller.adapter
        // Tied to the view lifecycle, so updates stop once the view is destroyed; a null state
        // keeps the previous list.
        parentViewModel?.viewState?.observe(viewLifecycleOwner) { state ->
            state?.deliveryMethodViewState?.let { controller.data = it }
        }
    }
}
