/*
 * Shows a developer screen that lists institution configuration entries in a vertical RecyclerView
 * with dividers. The view model comes from the injected factory and is scoped to this fragment's
 * own store. In onViewCreated a controller is built that sends ability toggles and enum selections
 * back to the view model, and every emitted view state is assigned to the controller's data. The
 * controller must exist before its adapter is attached and before the observer starts.
 */
package com.welnemex.android.developeroptions.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.developeroptions.R
import com.welnemex.android.developeroptions.databinding.FragmentDeveloperInstitutionConfigurationBinding
import com.welnemex.android.developeroptions.presentation.DeveloperInstitutionConfigurationController
import com.welnemex.android.developeroptions.presentation.DeveloperInstitutionConfigurationViewModel

class DeveloperInstitutionConfigurationFragment(
    factory: DeveloperInstitutionConfigurationViewModel.Factory,
) : Fragment(R.layout.fragment_developer_institution_configuration) {

    /**
     * Assigned only in onViewCreated, so reading it before the view exists throws.
     */
    private lateinit var controller: DeveloperInstitutionConfigurationController

    /**
     * Scoped to this fragment's viewModelStore rather than the activity's, and the factory is
     * invoked only when the store holds no instance yet.
     */
    private val viewModel by createViewModelLazy(
        DeveloperInstitutionConfigurationViewModel::class,
        { viewModelStore },
        factoryProducer = { factory.create() }
    )

    private val views by viewBindings(FragmentDeveloperInstitutionConfigurationBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built again on every view creation, so each new list gets an adapter wired to the
        // current view model callbacks.
        controller = DeveloperInstitutionConfigurationController(
            viewModel::onAbilityToggled,
            viewModel::onEnumSelected
        )

        views.institutionConfigurationList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and the latest
        // state is delivered again to the next view.
        viewModel.viewState.observe(viewLifecycleOwner) {
            controller.data = it
        }
    }
}
