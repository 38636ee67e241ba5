/*
 * Shows a message list beside a details pane that holds a message, an alert, a conversation, a
 * start-a-conversation screen or an empty placeholder. The fragment reads one parcelable argument,
 * turns it into a starting id and hands that to the view model through the injected factory. It
 * then observes the view model's details item and swaps the matching child fragment into the
 * details frame on every change. Clicks from the start-a-conversation pane and back navigation
 * from a conversation go back to the view model, which posts a new item and so drives the next
 * swap.
 */
package com.welnemex.android.message.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels

import arrow.core.Either
import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.first
import arrow.generic.coproduct3.fold
import arrow.generic.coproduct3.second
import arrow.generic.coproduct3.third

import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.navigation.toBundle
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.message.R
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.conversations.conversation.model.ConversationId

class MessageDualPaneFragment(
  factory: MessageDualPaneViewModelFactory
) : Fragment(R.layout.message_dual_pane_fragment), StartAConversationFragment.Callbacks,
  NavigationOverride {

  // All three args share one bundle key; only the one matching the stored type is non-null.
  private val messageDetailsArgs by LazyValueHolder {
    requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? MessageDestinations.MessageDetails.Args
  }

  private val alertDetailsArgs by LazyValueHolder {
    requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? MessageDestinations.AlertDetails.Args
  }

  private val conversationDetailsArgs by LazyValueHolder {
    requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? MessageDestinations.ConversationDetails.Args
  }

  /**
   * Message wins over alert, and alert over conversation. Since the bundle holds one object, at
   * most one of these is non-null in practice. It returns null when the argument is missing or is
   * none of the three types, which leads to the empty details pane.
   */
  internal fun createStartingId(): Coproduct3<MessageId, AlertId, ConversationId>? {
    val alertStartingId = alertDetailsArgs?.alertId?.let { AlertId(it) }
    val conversationStartingId = conversationDetailsArgs?.conversationId?.let { ConversationId(it) }
    val messageStartingId = messageDetailsArgs?.messageId?.let { MessageId(it) }
    return messageStartingId?.first<MessageId, AlertId, ConversationId>()
      ?: alertStartingId?.second<MessageId, AlertId, ConversationId>()
      ?: conversationStartingId?.third<MessageId, AlertId, ConversationId>()
  }

  /**
   * The factory lambda runs only when no view model exists yet in this fragment's store. After a
   * configuration change the existing one is reused, so the starting id is applied once.
   */
  val viewModel by viewModels<MessageDualPaneViewModel> {
    factory.create(createStartingId())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // After a restore, the child fragment manager re-creates the list fragment itself, so
    // replacing it again here would throw away its restored state.
    if (savedInstanceState == null) {
      val messageListFragment = childFragmentManager.fragmentFactory
        .instantiate(requireActivity().classLoader, MessageListFragment::class.java.name) as MessageListFragment
      childFragmentManager.commitNow {
        setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
        replace(R.id.message_list_frame, messageListFragment)
      }
    }

    // LiveData sends the latest value to a new observer, so after each view re-creation the
    // current details fragment is built again from scratch.
    viewModel.detailsItem.observe(viewLifecycleOwner) { item ->
      val detailsFragment: Fragment = when (item) {
        // Null means nothing is selected.
        null -> {
          childFragmentManager.fragmentFactory
            .instantiate(requireActivity().classLoader, EmptyMessageDetailsFragment::class.java.name) as EmptyMessageDetailsFragment
        }
        is Either.Right -> {
          childFragmentManager.fragmentFactory
            .instantiate(requireActivity().classLoader, StartAConversationFragment::class.java.name) as StartAConversationFragment
        }
        is Either.Left -> {
          // The fold picks one of three lambdas by which id is held. Each builds the same Args
          // type this fragment parses, so a detail fragment can read its own bundle the same way.
          item.value.fold(
            {
              (childFragmentManager.fragmentFactory
                .instantiate(requireActivity().classLoader, MessageDetailsFragment::class.java.name) as MessageDetailsFragment).apply {
                arguments = MessageDestinations.MessageDetails.Args(it.id).toBundle()
              }
            },
            {
              (childFragmentManager.fragmentFactory
                .instantiate(requireActivity().classLoader, AlertDetailsFragment::class.java.name) as AlertDetailsFragment).apply {
                arguments = MessageDestinations.AlertDetails.Args(it.id).toBundle()
              }
            },
            {
              (childFragmentManager.fragmentFactory
                .instantiate(requireActivity().classLoader, WelnemexMobileConversationsFragment::class.java.name) as WelnemexMobileConversationsFragment).apply {
                arguments = MessageDestinations.ConversationDetails.Args(it.id).toBundle()
              }
            }

          )
        }
      }
      // commitNow applies the swap at once and adds nothing to the back stack. Back therefore
      // never returns to an earlier details pane.
      childFragmentManager.commitNow {
        setCustomAnimations(
          R.anim.fade_in, R.anim.fade_out,
          R.anim.fade_in, R.anim.fade_out
        )
        replace(R.id.message_details_frame, detailsFragment)
      }
    }
  }

  /**
   * Instead of popping, leaving a conversation puts the start-a-conversation pane back.
   */
  fun navigateBackFromConversation() {
    viewModel.showStartAConversation()
  }

  override fun onStartAConversationClicked() {
    viewModel.onStartAConversationClicked()
  }
}
