/*
 * Shows one conversation. On first creation it puts a ConversationFragment into the frame, then
 * renders the view model's joined agents either into its own header (when the parent is a
 * MessageDualPaneFragment) or into the activity toolbar. The conversation id is read from the
 * argument bundle and handed to the view model factory, so arguments must be set before the view
 * model is first used. The same registration is marked on screen in onResume and off screen in
 * onPause, and back presses go to the child conversation.
 */
package com.welnemex.android.message.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.message.R
import com.welnemex.android.message.databinding.FragmentConversationDetailsBinding
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.conversations.common.format.UiFormattingUtils
import com.welnemex.conversations.conversation.ConversationFragment
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.sync.ScreenRegistry
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The conversation details fragment.
 *
 * Hosts a [ConversationFragment] as its content and shows the joined agents in its header.
 */
class WelnemexMobileConversationsFragment(
    private val screenRegistry: ScreenRegistry,
    factory: WelnemexMobileConversationDetailsViewModelFactory
) : Fragment(R.layout.fragment_conversation_details),
    NavigationOverride {

    /**
     * Built lazily from args, so it is only read after arguments exist; onCreate and the view
     * model factory both use it.
     */
    internal val conversationId: ConversationId by lazy {
        ConversationId(args.conversationId)
    }
    /**
     * One registration object is reused for every on/off call, so the registry sees the same
     * screen across pause and resume cycles.
     */
    private val screenRegistration = ScreenRegistry.Registration()
    // Creates the ViewModel, passing in what's needed from [arguments]
    private val viewModel: WelnemexMobileConversationDetailsViewModel by viewModels {
        factory.create(conversationId)
    }
    private val views by viewBindings(FragmentConversationDetailsBinding::bind)
    /**
     * requireArguments throws when there are no arguments, and the !! throws when the key is
     * missing or holds another Parcelable type.
     */
    private val args: MessageDestinations.ConversationDetails.Args by LazyValueHolder {
        (requireArguments()
            .getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? MessageDestinations.ConversationDetails.Args)!!
    }

    // region Avatar
    val agentRequestManager: RequestManager by lazy { Glide.with(views.agentHeader.avatar) }
    /**
     * Each avatar view gets its own Glide manager, created on first use.
     */
    val secondAgentRequestManager: RequestManager by lazy { Glide.with(views.agentHeader.secondAvatar) }

    /**
     * Returns false when no ConversationFragment is in the frame; otherwise it returns that
     * fragment's onBackPressed result.
     */
    override fun navigateBack(): Boolean =
        (childFragmentManager.findFragmentById(R.id.frame) as ConversationFragment?)
            ?.onBackPressed() ?: false

    // View events
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after recreation the child fragment manager restores the existing
        // child, and replacing it would drop that state. commitNow adds the fragment at once, so
        // navigateBack and isShowingConversationsCamera can find it straight away.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.frame,
                    ConversationFragment.newInstance(conversationId),
                    null
                )
                .commitNow()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so renderAgents never touches the bindings after the view is
        // destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) {
            renderAgents(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with registerOnScreen in onResume.
        screenRegistry.registerOffScreen(screenRegistration)
    }

    override fun onResume() {
        super.onResume()
        screenRegistry.registerOnScreen(screenRegistration)

        // in single pane mode, take over the nav drawer's selected state
        if (parentFragment !is MessageDualPaneFragment) {
            (requireActivity() as NavigationDrawerCallbacks)
                .setHighlightedNavigationDrawerItem(SelectableNavigationItem.Messages)
            // and the toolbar's title back from a screen opened over it (a form's web view), as the state doesn't emit again
            viewModel.viewState.value?.let(::renderAgents)
        } else {
            // in dual pane mode, show the messages title with an up arrow icon
            (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.messages),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
        }
    }

    /**
     * In dual pane with two agents, the header shows both avatars. With three agents, only the
     * first avatar shows and the second container is hidden. With zero agents, only the no-agent
     * placeholder is visible.
     */
    fun renderAgents(viewState: WelnemexMobileConversationDetailsViewState) {
        if (parentFragment is MessageDualPaneFragment) {
            views.noAgentHeader.noAgentContent.setVisibility(if (viewState.joinedAgents.size == 0) View.VISIBLE else View.GONE)
            views.agentHeader.content.setVisibility(if (viewState.joinedAgents.size != 0) View.VISIBLE else View.GONE)

            if (viewState.joinedAgents.size > 0) {
                views.agentHeader.title.text = viewState.title.provideString(requireContext())
                // A null subtitle clears the text.
                views.agentHeader.subtitle.text = viewState.subtitle?.provideString(requireContext())
                UiFormattingUtils.loadAgentAvatarIntoImageView(
                    agentRequestManager,
                    viewState.joinedAgents.first(),
                    views.agentHeader.avatar
                )
                // The second avatar only shows for exactly two agents.
                views.agentHeader.secondAvatarContainer.isVisible = viewState.joinedAgents.size == 2
                if (viewState.joinedAgents.size == 2) {
                    UiFormattingUtils.loadAgentAvatarIntoImageView(
                        secondAgentRequestManager,
                        viewState.joinedAgents[1],
                        views.agentHeader.secondAvatar
                    )
                }
            }
        } else {
            // In single pane, both in-fragment headers are hidden, and the title and subtitle go
            // to the toolbar as providers rather than resolved strings.
            views.agentHeader.content.setVisibility(View.GONE)
            views.noAgentHeader.noAgentContent.setVisibility(View.GONE)
            (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = viewState.title,
                    subtitle = viewState.subtitle,
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
        }
    }

    /**
     * Returns true only when the ConversationFragment's child manager holds a fragment with this
     * tag. It returns false when no conversation fragment is in the frame.
     */
    fun isShowingConversationsCamera(): Boolean {
        val conversationFragment =
            childFragmentManager.findFragmentById(R.id.frame) as ConversationFragment?

        val cameraFragment =
            conversationFragment?.childFragmentManager?.findFragmentByTag(
                DUPLICATED_CONVERSATIONS_CAMERA_FRAGMENT_TAG
            )
        return cameraFragment != null
    }

    companion object {
        /**
         * Looked up in the ConversationFragment's child fragment manager, not in this fragment's
         * own one.
         */
        private const val DUPLICATED_CONVERSATIONS_CAMERA_FRAGMENT_TAG = "CameraFragment"
    }
}
