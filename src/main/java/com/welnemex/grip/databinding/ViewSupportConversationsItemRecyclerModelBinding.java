/*
 * Binds the support conversations list item, rooted at a MaterialCardView, to its agents empty
 * state view, container, error view, progress bar and start-conversation button. Callers inflate
 * it either standalone or with a parent whose layout params it takes, with attaching to that
 * parent done explicitly afterwards, and bind then resolves all five children under the card.
 * Every field is checked for null in bind before the constructor runs, so code using the binding
 * can read them without null checks.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateView;
import com.welnemex.grip.R;
import com.google.android.material.card.MaterialCardView;

public final class ViewSupportConversationsItemRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AgentsEmptyStateView agentsEmptyStateView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CallToActionButton startAConversationButton;

  private ViewSupportConversationsItemRecyclerModelBinding(@NonNull MaterialCardView rootView,
      @NonNull AgentsEmptyStateView agentsEmptyStateView, @NonNull FrameLayout container,
      @NonNull LinearLayout errorView, @NonNull ProgressBar progressBar,
      @NonNull CallToActionButton startAConversationButton) {
    this.rootView = rootView;
    this.agentsEmptyStateView = agentsEmptyStateView;
    this.container = container;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.startAConversationButton = startAConversationButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupportConversationsItemRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the card detached; the caller is then responsible
    // for adding getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupportConversationsItemRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the card itself, not parent, which is why bind
    // receives root; passing parent still lets the inflater apply that parent's layout parameters.
    View root = inflater.inflate(R.layout.view_support_conversations_item_recycler_model, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupportConversationsItemRecyclerModelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // The lookup order is agentsEmptyStateView, container, errorView, progressBar,
    // startAConversationButton; if errorView and progressBar were both absent, the exception would
    // name errorView only.
    missingId: {
      id = R.id.agentsEmptyStateView;
      AgentsEmptyStateView agentsEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (agentsEmptyStateView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.startAConversationButton;
      CallToActionButton startAConversationButton = ViewBindings.findChildViewById(rootView, id);
      if (startAConversationButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException here, after all five children were found.
      return new ViewSupportConversationsItemRecyclerModelBinding((MaterialCardView) rootView,
          agentsEmptyStateView, container, errorView, progressBar, startAConversationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
