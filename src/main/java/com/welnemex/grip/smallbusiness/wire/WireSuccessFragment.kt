/*
 * Shows the approved-wire screen: it inflates a layout holding a SuccessView, fills it from
 * WireViewModel state and sends primary button taps back to the view model. Injection supplies the
 * factory, onCreate builds the view model, and onViewCreated binds the view before observing, so
 * render always finds successView set.
 */
package com.welnemex.grip.smallbusiness.wire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.widget.SuccessView
import com.welnemex.android.common.ui.widget.onPrimaryButtonClicked
import com.welnemex.android.common.ui.widget.populate
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

class WireSuccessFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: WireViewModel.Factory

    private lateinit var viewModel: WireViewModel

    lateinit var successView: SuccessView

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelFactory.create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wire_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        successView = view.findViewById(R.id.success_view)
        successView.onPrimaryButtonClicked { viewModel.onDismissSuccess() }
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and render never
        // reaches a detached successView.
        viewModel.viewState.observe(viewLifecycleOwner, { this.render(it) })
    }

    private fun render(viewState: WiresViewState) {
        // States without a wireSuccess section leave the view as it is.
        viewState.wireSuccess?.let {
            // The message String is wrapped into a StringProvider, while confirmationNumber
            // already is one.
            successView.populate(titleRes = R.string.wire_approved, primaryMessage = it.message.asStringProvider(), secondaryMessage = it.confirmationNumber)
        }
    }

    companion object {

        @Suppress("FunctionOnlyReturningConstant")
        fun newInstance(): WireSuccessFragment {
            return WireSuccessFragment()
        }

    }
}
