/*
 * Binds the start_a_conversation_view layout, exposing its AgentsEmptyStateView and its
 * start-a-conversation Button under a ConstraintLayout root. inflate builds the layout and passes
 * the root to bind. bind looks up agent_empty_state first, then start_a_conversation_button, and
 * throws naming the first id it cannot find. Both fields are non-null once a binding exists.
 */
package com.welnemex.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.message.R;
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateView;

public final class StartAConversationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AgentsEmptyStateView agentEmptyState;

  @NonNull
  public final Button startAConversationButton;

  private StartAConversationViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AgentsEmptyStateView agentEmptyState,
      @NonNull final Button startAConversationButton) {
    this.rootView = rootView;
    this.agentEmptyState = agentEmptyState;
    this.startAConversationButton = startAConversationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartAConversationViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartAConversationViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is never attached by the inflater. It is added to parent below only when
    // attachToParent is true, so a true flag needs a non-null parent.
    final View root = inflater.inflate(R.layout.start_a_conversation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartAConversationViewBinding bind(@NonNull final View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that was looked up
    // last. The code after the block reports that id, so the order of the two lookups decides
    // which name appears when both are missing.
    missingId: {
      id = R.id.agent_empty_state;
      // The cast to AgentsEmptyStateView throws ClassCastException if the layout puts this id on
      // another view class.
      final AgentsEmptyStateView agentEmptyState = (AgentsEmptyStateView) ViewBindings.findChildViewById(rootView, id);
      if (agentEmptyState == null) {
        break missingId;
      }

      id = R.id.start_a_conversation_button;
      final Button startAConversationButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (startAConversationButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind throws for any other root type.
      return new StartAConversationViewBinding((ConstraintLayout) rootView, agentEmptyState,
          startAConversationButton);
    }
    // Runs only after a break. The resource name makes the message readable instead of a bare
    // integer.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
