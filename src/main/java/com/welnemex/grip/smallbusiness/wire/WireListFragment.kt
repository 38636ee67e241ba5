/*
 * Shows wires in two lists, one for ready wires and one for wires that need approval, and switches
 * between them with tabs, all driven by a view model. onCreate builds the view model from the
 * injected factory. onViewCreated then binds the views, sends wire clicks and tab selections to
 * the view model, and observes its view state. render applies each emitted state to both lists,
 * the tabs and the toolbar elevation. onPause puts the toolbar elevation back.
 */
package com.welnemex.grip.smallbusiness.wire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.addOnTabSelectedListener
import com.welnemex.android.wire.model.WireId
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class WireListFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: WireViewModel.Factory
    lateinit var viewModel: WireViewModel

    lateinit var content: ViewGroup

    lateinit var readyWireList: RecyclerView
    lateinit var readyWireListController: WireListController

    lateinit var approveWireList: RecyclerView
    lateinit var approveWireListController: WireListController

    lateinit var tabs: TabLayout
    lateinit var readyTab: TabLayout.Tab
    lateinit var approveTab: TabLayout.Tab

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the injected factory, so inject must have run before onCreate. Creating the view
        // model here, not in onViewCreated, means it exists before any view observes it.
        viewModel = viewModelFactory.create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wire_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        content = view.findViewById<ViewGroup>(R.id.fragment_frame)

        readyWireList = view.findViewById<RecyclerView>(R.id.readyWireList)
        readyWireListController = WireListController(requireContext(), ::wireSelected)
        readyWireList.layoutManager = LinearLayoutManager(context)
        readyWireList.adapter = readyWireListController.adapter

        approveWireList = view.findViewById<RecyclerView>(R.id.approveWireList)
        approveWireListController = WireListController(requireContext(), ::wireSelected)
        approveWireList.layoutManager = LinearLayoutManager(context)
        approveWireList.adapter = approveWireListController.adapter

        tabs = view.findViewById<TabLayout>(R.id.tabs)
        // The !! assumes the layout already declares a tab at each enum position. getTabAt returns
        // null for a missing position, and this line would then throw.
        readyTab = tabs.getTabAt(WiresTabSelection.READY.position)!!
        approveTab = tabs.getTabAt(WiresTabSelection.APPROVE.position)!!
        // The listener only reports the selection to the view model. Which list is visible changes
        // only when a new state reaches render.
        tabs.addOnTabSelectedListener { tab ->
            viewModel.onTabSelected(WiresTabSelection.forPosition(tab.position))
        }

        // Bound to viewLifecycleOwner rather than the fragment, so the observation follows the
        // lifetime of the views bound above.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    private fun wireSelected(wireId: WireId) {
        viewModel.onWireClicked(wireId)
    }

    private fun render(viewState: WiresViewState) {
        // Both controllers get fresh data on every state, including the hidden list, so switching
        // tabs only toggles visibility.
        readyWireListController.setWires(viewState.renderableWiresThatAreReady,
                                         viewState.showLoadingProgress)
        approveWireListController.setWires(viewState.renderableWiresThatNeedApproval,
                                           viewState.showLoadingProgress)

        // A list is visible only when its tab is the selected one.
        readyWireList.isVisible = viewState.tabSelection == WiresTabSelection.READY
        approveWireList.isVisible = viewState.tabSelection == WiresTabSelection.APPROVE

        tabs.isVisible = viewState.showTabs

        readyTab.text = viewState.readyTabLabel.provideString(requireContext())
        approveTab.text = viewState.approveTabLabel.provideString(requireContext())

        // Elevation is hidden while the tabs show and shown otherwise. The nullable cast means a
        // fragment with no activity skips this.
        if (tabs.isVisible) {
            (activity as BaseNavigationFragmentCallbacks?)?.hideToolbarElevation()
        } else {
            (activity as BaseNavigationFragmentCallbacks?)?.showToolbarElevation()
        }
    }

    override fun onPause() {
        // Leaving the screen restores the elevation so it does not stay hidden after render
        // removed it.
        super.onPause()
        (activity as BaseNavigationFragmentCallbacks?)?.showToolbarElevation()
    }

    companion object {
        fun newInstance(): WireListFragment {
            return WireListFragment()
        }
    }
}
