/*
 * Hosts a two-pane settings screen: the list pane gets a settings list once, and the detail pane
 * shows whichever page the view model's detailItem names. Observing detailItem maps each detail
 * case to a fragment, built through the child fragment manager's factory with its destination
 * arguments. renderFragment swaps that fragment in with fade animations unless the pane already
 * holds a matching one. The view model is seeded from the optional institution account settings
 * arguments, so opening with an institution preselects its page. Phone-number edits are forwarded
 * to the core user profile page when it is the one shown.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.optionalParcelableArgs
import com.welnemex.android.common.navigation.toBundle
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.view.settingslist.SettingsListFragment
import com.welnemex.android.settings.view.versioninfo.VersionInfoFragment
import com.welnemex.android.utils.exhaustive

class SettingsDualPaneFragment(
    factory: SettingsDualPaneViewModelFactory,
) : Fragment(R.layout.fragment_settings_dual_pane) {

    /**
     * Null when the fragment was opened without an institution to preselect.
     */
    internal val institutionAccountSettingsArgs by optionalParcelableArgs<SettingsDestinations.InstitutionAccountSettings.Args>()

    val viewModel by viewModels<SettingsDualPaneViewModel> {
        // Yields null when there are no arguments, so the view model starts with no detail page
        // selected.
        factory.create(institutionAccountSettingsArgs?.institutionId?.let { InstitutionId(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast makes this a no-op whenever the detail pane holds any page other than the
        // core user profile, or nothing at all.
        setOnPhoneNumbersEditedListener {
            // Let the core user profile shown in the detail pane refresh its phone numbers.
            (childFragmentManager.findFragmentById(R.id.settings_details_frame) as? SettingsCoreUserProfileFragment)
                ?.onPhoneNumbersEdited()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only on a fresh start: after recreation the child fragment manager restores the list
        // fragment itself, and adding another would replace the restored one.
        if (savedInstanceState == null) {
            (childFragmentManager.fragmentFactory.instantiate(
                requireActivity().classLoader,
                SettingsListFragment::class.java.name,
            ) as SettingsListFragment).apply {
                arguments = SettingsDestinations.SettingsList.Args.toBundle()
                // commitNow runs the transaction synchronously, so the list fragment is attached
                // before this method returns.
                this@SettingsDualPaneFragment.childFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out,
                    )
                    .replace(R.id.settings_list_frame, this, null)
                    .commitNow()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission selects a detail page; because renderFragment keeps a matching fragment,
        // LiveData re-delivering the same value after view recreation does not rebuild the page.
        viewModel.detailItem.observe(viewLifecycleOwner) { detail ->
            when (detail) {
                SettingsDualPaneDetail.AggUserProfile -> renderFragment<SettingsAggregationUserProfileFragment>(
                    create = {
                        (childFragmentManager.fragmentFactory.instantiate(
                            requireActivity().classLoader,
                            SettingsAggregationUserProfileFragment::class.java.name,
                        ) as SettingsAggregationUserProfileFragment).apply {
                            arguments = SettingsDestinations.AggUserProfile.Args.toBundle()
                        }
                    },
                )
                SettingsDualPaneDetail.CoreUserProfile -> renderFragment<SettingsCoreUserProfileFragment>(
                    create = {
                        (childFragmentManager.fragmentFactory.instantiate(
                            requireActivity().classLoader,
                            SettingsCoreUserProfileFragment::class.java.name,
                        ) as SettingsCoreUserProfileFragment).apply {
                            arguments = SettingsDestinations.CoreUserProfile.Args.toBundle()
                        }
                    },
                )
                SettingsDualPaneDetail.Security -> renderFragment<SettingsSecurityFragment>(
                    create = {
                        (childFragmentManager.fragmentFactory.instantiate(
                            requireActivity().classLoader,
                            SettingsSecurityFragment::class.java.name,
                        ) as SettingsSecurityFragment).apply {
                            arguments = SettingsDestinations.Security.Args.toBundle()
                        }
                    },
                )
                is SettingsDualPaneDetail.InstitutionAccountSettings -> renderFragment<InstitutionAccountSettingsFragment>(
                    isExistingFragmentValid = { institutionId == detail.institutionId },
                    create = {
                        (
                            childFragmentManager.fragmentFactory.instantiate(
                                requireActivity().classLoader,
                                InstitutionAccountSettingsFragment::class.java.name,
                            ) as InstitutionAccountSettingsFragment
                        ).apply {
                            // The institution id goes into the arguments, and the existing page is
                            // reused only when its institutionId equals the selected one. For
                            // example, selecting institution A and then B replaces the page, while
                            // reselecting A keeps it.
                            arguments = SettingsDestinations.InstitutionAccountSettings.Args(detail.institutionId.id).toBundle()
                        }
                    },
                )
                SettingsDualPaneDetail.VersionInfo -> renderFragment<VersionInfoFragment>(
                    create = {
                        (childFragmentManager.fragmentFactory.instantiate(
                            requireActivity().classLoader,
                            VersionInfoFragment::class.java.name,
                        ) as VersionInfoFragment).apply {
                            arguments = SettingsDestinations.VersionInfoList.Args.toBundle()
                        }
                    },
                )
                SettingsDualPaneDetail.Notifications -> renderFragment<NotificationSettingsFragment>(
                    create = {
                        (childFragmentManager.fragmentFactory.instantiate(
                            requireActivity().classLoader,
                            NotificationSettingsFragment::class.java.name,
                        ) as NotificationSettingsFragment).apply {
                            arguments = SettingsDestinations.NotificationSettings.Args.toBundle()
                        }
                    },
                )
            }.exhaustive()
        }
    }

    override fun onResume() {
        // The host activity is cast unconditionally, so any activity hosting this fragment must
        // implement BackgroundImageCallbacks or this throws a ClassCastException.
        super.onResume()
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    /**
     * Reified T lets the is-check test the actual page type; create is inline-invoked only when a
     * new fragment is needed, so nothing is instantiated when the current page is kept.
     */
    private inline fun <reified T : Fragment> renderFragment(
        isExistingFragmentValid: T.() -> Boolean = { true },
        crossinline create: () -> T,
    ) {
        val fragment = childFragmentManager.findFragmentById(R.id.settings_details_frame)
        // The validity check defaults to true, so for pages without a custom check any existing
        // fragment of type T is kept. An empty pane gives null, which fails the is-check and gets
        // a fresh fragment.
        if ((fragment is T) && fragment.isExistingFragmentValid()) {
            // Avoid unnecessary re-render
        } else {
            // Uses the same fade animations as the list pane; commitNow applies the replacement
            // immediately rather than queueing it.
            childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out,
                )
                .replace(R.id.settings_details_frame, create(), null)
                .commitNow()
        }
    }
}
