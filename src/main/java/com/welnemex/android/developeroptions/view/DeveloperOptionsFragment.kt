/*
 * Drives the developer options screen by binding its already-inflated layout and wiring the
 * widgets to DeveloperOptionsViewModel. Input goes one way: the main switch, each option row in
 * the list and the buttons call view model methods or navigate to the institution screens. State
 * comes back through two observed streams. viewState redraws the switch, the debug-only buttons,
 * the environment label and the option list, while sendEmail opens a feedback email when a report
 * arrives.
 */
package com.welnemex.android.developeroptions.view

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.launchSendFeedback
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.developeroptions.DeveloperOptionsDestinations
import com.welnemex.android.developeroptions.R
import com.welnemex.android.developeroptions.databinding.FragmentDevOptionsBinding
import com.welnemex.android.developeroptions.presentation.DeveloperOption
import com.welnemex.android.developeroptions.presentation.DeveloperOptionController
import com.welnemex.android.developeroptions.presentation.DeveloperOptionsViewModel

class DeveloperOptionsFragment(
    private val viewModelFactory: DeveloperOptionsViewModel.Factory,
) : Fragment(R.layout.fragment_dev_options) {

    /**
     * Resolved lazily, so the factory runs only when no view model of this type is stored for the
     * fragment, and the same instance is reused when the view is recreated.
     */
    val viewModel by viewModels<DeveloperOptionsViewModel> { viewModelFactory.create() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentDevOptionsBinding.bind(view)

        binding.enableDeveloperOptions.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            viewModel.setDeveloperOptionsEnabled(isChecked)
        }

        // Each row toggle is forwarded together with its option.
        val controller = DeveloperOptionController {
                option: DeveloperOption, isChecked: Boolean ->
            viewModel.setDeveloperOptionChecked(option, isChecked)
        }

        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = controller.adapter
        binding.addTransactionTestData.setOnClickListener { viewModel.onAddTestTransactionDataClicked() }
        binding.institutionConfiguration.setOnClickListener {
            findNavController().safeNavigate(
                DeveloperOptionsDestinations.DeveloperOptions.toInstitutionConfiguration,
                DeveloperOptionsDestinations.DeveloperInstitutionConfiguration.Args,
            )
        }
        binding.institutionTheme.setOnClickListener {
            findNavController().safeNavigate(
                DeveloperOptionsDestinations.DeveloperOptions.toInstitutionTheme,
                DeveloperOptionsDestinations.DeveloperInstitutionTheme.Args,
            )
        }
        binding.sendLogs.setOnSingleClickListener { viewModel.sendLogsByEmail() }

        // Tied to the view lifecycle, so updates stop when the view is destroyed and a rebuilt
        // view gets its own observer.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            binding.enableDeveloperOptions.isChecked = viewState.enableDeveloperOptions
            // The institution theme and configuration buttons are shown only while the state's
            // isDebug flag is true.
            binding.institutionTheme.isVisible = viewState.isDebug
            binding.institutionConfiguration.isVisible = viewState.isDebug
            binding.environment.text = getString(
                R.string.environment_name,
                viewState.environmentName,
            )
            controller.options = viewState.options
        }

        viewModel.sendEmail.observe(viewLifecycleOwner) { diagnosticReport ->
            diagnosticReport?.let { report ->
                requireContext().launchSendFeedback(report.supportEmails, report.report)
            }
        }
    }
}
