/*
 * Shows the devices in a list driven by DevicesViewModel. onViewCreated builds a
 * DevicesListController whose row and delete clicks go back to the view model, attaches it to the
 * RecyclerView, then observes viewState and hands each state to render. render pushes the rows
 * into the controller, toggles the loading and error views and shows or hides the confirmation
 * dialog under the INFO_DIALOG tag. The dialog's click and cancel callbacks are forwarded to the
 * view model. onResume sets the toolbar, background and drawer highlight by casting the host
 * activity.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.DevicesFragmentBinding
import com.welnemex.android.settings.presentation.devices.DevicesViewModel
import com.welnemex.android.settings.presentation.devices.DevicesViewState

class DevicesFragment(
    factory: DevicesViewModel.Factory,
) : Fragment(R.layout.devices_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * The view model is created lazily by the injected factory on first access.
     */
    private val viewModel: DevicesViewModel by viewModels {
        factory.create()
    }

    private val views: DevicesFragmentBinding by viewBindings(DevicesFragmentBinding::bind)

    private lateinit var controller: DevicesListController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller has to exist before render runs, because render writes controller.data,
        // so it is created before viewState is observed.
        controller = DevicesListController(
            clickListener = { viewModel.onItemClicked(it) },
            deleteDeviceClickListener = { viewModel.onDeviceRemoved(it) }
        )

        views.devicesList.run {
            addItemDecoration(DividerDecorator(context = requireContext()))
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
        }

        // Using viewLifecycleOwner ties state updates to the view's lifecycle rather than the
        // fragment's.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
    }

    private fun render(viewState: DevicesViewState) {
        controller.data = viewState.renderableItems

        views.loadingView.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE

        views.devicesError.visibility = if (viewState.isError) View.VISIBLE else View.GONE

        // The retry listener is set again on every render, and each call replaces the previous
        // listener.
        views.tryAgain.setOnClickListener { viewModel.onRetry() }

        renderConfirmationDialog(
            viewState.dialog,
            INFO_DIALOG
        )
    }

    /**
     * Each cast throws ClassCastException if the host activity does not implement that interface,
     * so the host must implement all three.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks)
            .toolbarViewModel
            .updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = R.string.devices.asStringProvider(),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
            SelectableNavigationItem.Settings
        )
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) =
        viewModel.onDialogClicked()

    override fun onDialogCancelled(tag: String?) =
        viewModel.onDialogCancelled()

    companion object {

        const val INFO_DIALOG = "device_info_dialog"
    }
}
