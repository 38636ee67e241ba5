/*
 * Binds the row_start_conversation layout, a LinearLayout root containing an AgentsEmptyStateView
 * and an AppCompatButton, to a holder with both as fields. inflate builds the tree and hands it to
 * bind, which finds the two children by ID in order, agents_view first, and throws naming the
 * first one not found.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.dashboard.R;
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateView;

public final class RowStartConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AgentsEmptyStateView agentsView;

  @NonNull
  public final AppCompatButton startAConversationButton;

  private RowStartConversationBinding(@NonNull LinearLayout rootView,
      @NonNull AgentsEmptyStateView agentsView,
      @NonNull AppCompatButton startAConversationButton) {
    this.rootView = rootView;
    this.agentsView = agentsView;
    this.startAConversationButton = startAConversationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStartConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStartConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView attaches the root exactly once;
    // the parent must be non-null when true is passed.
    View root = inflater.inflate(R.layout.row_start_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStartConversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.agents_view;
      // The child must be an AgentsEmptyStateView; another view class with this ID throws
      // ClassCastException rather than the missing-view error.
      AgentsEmptyStateView agentsView = ViewBindings.findChildViewById(rootView, id);
      if (agentsView == null) {
        break missingId;
      }

      id = R.id.start_a_conversation_button;
      AppCompatButton startAConversationButton = ViewBindings.findChildViewById(rootView, id);
      if (startAConversationButton == null) {
        break missingId;
      }

      return new RowStartConversationBinding((LinearLayout) rootView, agentsView,
          startAConversationButton);
    }
    // For example, if only the button is absent, id is R.id.start_a_conversation_button here and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
