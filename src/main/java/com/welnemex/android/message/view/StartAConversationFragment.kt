/*
 * Shows a start-a-conversation button and an agents empty-state view whose visibility follows the
 * view model's state. The view model is created lazily through the injected factory. Views are
 * bound in onViewCreated before state is observed, and button clicks are forwarded to the parent
 * fragment through Callbacks.
 */
package com.welnemex.android.message.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.message.R
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateView

class StartAConversationFragment(
    private val viewModelFactory: StartAConversationViewModelFactory
) : Fragment(), OptionSideEffects {
    val viewModel by viewModels<StartAConversationViewModel> {
        viewModelFactory.createViewModel()
    }

    /**
     * This is assigned in onViewCreated before observation begins, because render reads it on the
     * first emitted state.
     */
    lateinit var agentEmptyView: AgentsEmptyStateView
    lateinit var button: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.start_a_conversation_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        agentEmptyView = view.findViewById(R.id.agent_empty_state)
        button = view.findViewById(R.id.start_a_conversation_button)
        button.setOnClickListener {
            (parentFragment as Callbacks).onStartAConversationClicked()
        }
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so they stop when
        // the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    private fun render(state: StartAConversationViewState) {
        // Animates the visibility change that follows across the fragment's root layout.
        TransitionManager.beginDelayedTransition(view as ViewGroup)
        // None hides the empty state, while Some(x) makes it VISIBLE and then calls render(x) on
        // it.
        when (val agentViewState = state.agentsEmptyStateViewState) {
            is None -> {
                agentEmptyView.visibility = View.GONE
            }
            is Some -> {
                agentEmptyView.visibility = View.VISIBLE
                agentEmptyView.render(agentViewState.value)
            }
        }
    }

    interface Callbacks {
        fun onStartAConversationClicked()
    }
}
