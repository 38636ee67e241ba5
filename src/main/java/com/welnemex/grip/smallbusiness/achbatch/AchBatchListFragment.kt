/*
 * Shows a list of ACH batches and reports taps back to the view model. onCreate builds the view
 * model from the injected factory. onCreateView inflates the layout and keeps the container and
 * RecyclerView. onViewCreated attaches the controller's adapter and then observes view state.
 * These steps must run in that order, because render needs both the view model and the controller.
 */
package com.welnemex.grip.smallbusiness.achbatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

class AchBatchListFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: AchBatchesViewModel.Factory
    lateinit var viewModel: AchBatchesViewModel

    lateinit var achBatchListController: AchBatchListController

    lateinit var contentContainer: ViewGroup
    lateinit var achBatchList: RecyclerView

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelFactory.create(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_ach_batch_list, container, false).apply {
            contentContainer = findViewById(R.id.content_container)
            achBatchList = findViewById(R.id.ach_batches)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bound method reference passes each tapped row's batch id on to the view model.
        achBatchListController = AchBatchListController(::achBatchSelected)
        achBatchList.layoutManager = LinearLayoutManager(requireContext())
        achBatchList.adapter = achBatchListController.adapter

        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // render never touches views that are gone.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    private fun achBatchSelected(id: String) {
        viewModel.onAchBatchClicked(id)
    }

    private fun render(viewState: AchBatchesViewState) {
        // States for other steps are ignored, so the list keeps showing the last batch-list state
        // it received.
        if (viewState.step == AchBatchStep.BATCH_LIST) {
            // Starting the delayed transition before the controller's state changes animates the
            // resulting layout changes inside the content container.
            TransitionManager.beginDelayedTransition(contentContainer)
            achBatchListController.state = viewState
        }
    }

    companion object {
        fun newInstance(): AchBatchListFragment = AchBatchListFragment()
    }
}
