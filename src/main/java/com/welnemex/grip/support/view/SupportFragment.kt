/*
 * A fragment for the support screen: a RecyclerView of cards built by SupportItemsController, with
 * card clicks forwarded to SupportViewModel. The view model's viewState goes to the controller,
 * and its navigation events become activity actions: opening a conversation, listing locations,
 * composing an email or dialling. viewModelFactory must be injected before viewModel is first
 * read, because the lazy viewModels delegate calls it then. The host activity is cast to
 * BaseNavigationFragmentCallbacks, ToolbarCallbacks, MessageNavigation and InstitutionNavigation,
 * so any of these it does not implement throws ClassCastException when that path runs.
 */
package com.welnemex.grip.support.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.right
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.callPhoneNumber
import com.welnemex.android.common.ui.getStringFromAttr
import com.welnemex.android.common.ui.launchSendFeedback
import com.welnemex.android.common.ui.darkmode.DarkModeDetector
import com.welnemex.android.message.asMessageItemId
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.databinding.FragmentSupportBinding
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.navigation.InstitutionNavigation
import com.welnemex.grip.navigation.MessageNavigation
import com.welnemex.grip.support.navigation.SupportNavigation
import com.welnemex.grip.support.presentation.SupportViewModel
import com.welnemex.grip.support.presentation.SupportViewModelFactory
import com.welnemex.grip.support.presentation.SupportViewState
import javax.inject.Inject

class SupportFragment : BaseFragment() {

    companion object {
        fun newInstance(): SupportFragment = SupportFragment()
    }

    @Inject
    internal lateinit var darkModeDetector: DarkModeDetector
    /**
     * Created in onViewCreated before the viewState observer is added, so render never sees it
     * uninitialised.
     */
    private lateinit var supportItemsController: SupportItemsController
    @Inject
    internal lateinit var viewModelFactory: SupportViewModelFactory
    private val views: FragmentSupportBinding by viewBindings(FragmentSupportBinding::bind)
    /**
     * Lazy: the factory lambda runs only on first access, which is inside onViewCreated or a click
     * callback.
     */
    private val viewModel by viewModels<SupportViewModel> { viewModelFactory.create() }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_support, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The four lambdas are matched to the constructor by position: conversations, locations,
        // email, call. Each reads viewModel only when clicked.
        supportItemsController = SupportItemsController(
            darkModeDetector,
            { viewModel.onConversationsCardClicked() },
            { viewModel.onLocationsCardClicked() },
            { viewModel.onEmailCardClicked() },
            { viewModel.onCallCardClicked() }
        )
        views.supportItemsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.supportItemsRecyclerView.adapter = supportItemsController.adapter
        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed
        // and added again when it is recreated, and the old controller stops getting states.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        viewModel.navigation.observe(viewLifecycleOwner) { nav ->
            when (nav) {
                is SupportNavigation.Conversations -> startAConversation(nav.conversationId)
                is SupportNavigation.Locations -> navigateToLocations()
                is SupportNavigation.Email -> navigateToEmail(nav.contactEmail)
                is SupportNavigation.Call -> navigateToCall(nav.phoneNumber)
            }
        }
    }

    /**
     * Runs every time the fragment comes back to the foreground, so the drawer highlight,
     * background, screen description and toolbar are set again after another screen has changed
     * them.
     */
    override fun onResume() {
        super.onResume()
        (activity as BaseNavigationFragmentCallbacks).let {
            it.setHighlightedNavigationDrawerItem(SelectableNavigationItem.Support)
            it.showBackgroundImageAsSecondaryPage()
            // Built as "<institution name from the theme attribute> <support string>", joined by
            // one space.
            it.setScreenDescription("${requireContext().getStringFromAttr(R.attr.institution_name)} ${getString(R.string.support)}")
        }
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                StringProvider.stringProviderForResource(R.string.support),
                navigationIcon = NavigationIcon.Drawer
            )
        )
    }

    private fun render(viewState: SupportViewState) {
        // Passes the whole state on; the cards are drawn by the controller.
        supportItemsController.viewState = viewState
    }

    private fun startAConversation(conversationId: ConversationId) {
        (requireActivity() as MessageNavigation).showMessageDetails(conversationId.asMessageItemId())
    }

    private fun navigateToLocations() {
        (requireActivity() as InstitutionNavigation).showInstitutionLocations()
    }

    private fun navigateToEmail(contactEmail: String) {
        requireActivity().launchSendFeedback(contactEmail.split(","), "".right())
    }

    private fun navigateToCall(phoneNumber: String) {
        // The number is passed on unchanged, with no formatting or checks.
        requireActivity().callPhoneNumber(phoneNumber)
    }
}
