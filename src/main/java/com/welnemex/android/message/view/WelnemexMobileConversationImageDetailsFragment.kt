/*
 * Hosts an ImageDetailsFragment for one attachment, whose id comes from parcelable navigation
 * arguments. On first creation it places that child fragment in the frame container. On resume it
 * sets the host activity's toolbar, background and drawer highlight, unless it is nested in
 * MessageDualPaneFragment. The activity must implement all three callback interfaces, or the casts
 * throw.
 */
package com.welnemex.android.message.view

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.message.R
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.image.ImageDetailsFragment

class WelnemexMobileConversationImageDetailsFragment : Fragment(R.layout.fragment_conversation_image_details) {

    // Navigation args are stored as a single parcelable in the fragment arguments
    private val args: MessageDestinations.ConversationImageDetails.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? MessageDestinations.ConversationImageDetails.Args)!!
    }

    /**
     * First access resolves args, so the fragment arguments must hold an Args parcelable under
     * that key, or the !! throws.
     */
    private val attachmentId: AttachmentId by lazy {
        AttachmentId(args.attachmentId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The child is added only on a fresh start, because after recreation the child fragment
        // manager restores it; commitNow makes it present before onCreate returns.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.frame,
                    ImageDetailsFragment.newInstance(attachmentId),
                    null
                )
                .commitNow()
        }
    }

    override fun onResume() {
        super.onResume()
        // When nested in the dual-pane fragment, this returns early and leaves the toolbar,
        // background and drawer unchanged.
        if (parentFragment is MessageDualPaneFragment) {
            return
        }
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.message_details),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Messages)
    }
}
