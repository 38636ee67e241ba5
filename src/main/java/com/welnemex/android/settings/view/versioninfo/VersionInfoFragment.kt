/*
 * Hosts the version info screen: a Compose view inside the bound layout draws VersionInfoScreen,
 * and the view model's LiveData drives a password dialog, toasts and navigation. When the fragment
 * is not inside the settings dual pane, it sets its own toolbar title on resume. It always
 * highlights the Settings drawer item. The host activity must implement ToolbarCallbacks and
 * NavigationDrawerCallbacks, or the casts throw.
 */
package com.welnemex.android.settings.view.versioninfo

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.theme.WelnemexMobileTheme
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.VersionInfoFragmentBinding
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewModel
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewState
import com.welnemex.android.settings.view.SettingsDualPaneFragment
import com.welnemex.android.settings.view.SettingsDualPaneViewModel

class VersionInfoFragment(factory: VersionInfoViewModel.Factory) :
    Fragment(R.layout.version_info_fragment) {

    companion object {
        const val DIALOG_TAG = "dialog"
    }

    // Null when this fragment is not hosted inside the settings dual pane.
    private val dualPaneViewModel: SettingsDualPaneViewModel? by lazy {
        (parentFragment as? SettingsDualPaneFragment)?.viewModel
    }

    /**
     * Scoped to this fragment; the lambda runs only when the instance is first created, not after
     * configuration changes.
     */
    val viewModel by viewModels<VersionInfoViewModel> { factory.create() }

    private val views by viewBindings(VersionInfoFragmentBinding::bind)

    /**
     * One reused toast, so a new message replaces the current text instead of queueing another
     * toast; lazy because activity is null before attach.
     */
    private val toast: Toast by lazy { Toast.makeText(activity, "", Toast.LENGTH_SHORT) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.composeLicensesView.apply {
            setContent {
                WelnemexMobileTheme {
                    VersionInfoScreen(viewModel)
                }
            }
        }

        // Bound to viewLifecycleOwner so observers drop when the view is destroyed and are not
        // added twice when it is recreated.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.showToast.observe(viewLifecycleOwner, ::showToast)
        viewModel.navigation.observeWith(this)
    }

    override fun onResume() {
        super.onResume()
        // Standalone only; inside the dual pane the toolbar is left unchanged.
        if (dualPaneViewModel == null) {
            (requireActivity() as ToolbarCallbacks).toolbarViewModel
                .updateToolbarConfiguration(
                    ToolbarConfiguration.Standard(
                        asStringProvider(R.string.version_info),
                        navigationIcon = NavigationIcon.UpArrow
                    )
                )
        }
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
            SelectableNavigationItem.Settings
        )
    }

    private fun render(viewState: VersionInfoViewState) {
        if (viewState.showPasswordDialog) {
            // The tag check stops a second dialog when the same state is emitted again, for
            // example after the fragment manager restores the dialog on rotation.
            if (childFragmentManager.findFragmentByTag(DIALOG_TAG) == null) {
                DeveloperPasswordDialogFragment.newInstance()
                    .show(childFragmentManager, DIALOG_TAG)
            }
        } else {
            (childFragmentManager.findFragmentByTag(DIALOG_TAG) as? BaseDialogFragment)
                ?.dismiss()
        }
    }

    private fun showToast(message: StringProvider?) {
        // A null message, or a null resolved string, shows nothing.
        message?.provideString(requireContext())?.let {
            toast.setText(it)
            toast.show()
        }
    }

}
