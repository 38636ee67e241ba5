/*
 * Holds the eight child views of R.layout.conversation_fragment under a LinearLayout root: the
 * message list, the composer, the chips, the bottom bar, the empty-state view and a coordinator.
 * Either inflate overload produces the tree and passes it to bind. bind looks up all eight by id
 * in declaration order. It returns a binding only when every lookup succeeds; otherwise it throws
 * an exception that names the first id not found. Callers that already hold the inflated view can
 * call bind directly.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateView;

import com.example.conversations.R;

/**
 * Binds the message list, composer, bottom bar and snackbar host of R.layout.conversation_fragment.
 */
public final class ConversationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AgentsEmptyStateView, so the view under agents_empty_state must be that class or the
   * assignment in bind fails.
   */
  @NonNull
  public final AgentsEmptyStateView agentsEmptyState;

  /**
   * bottomBar, chipsContainer and messages are all RecyclerViews, told apart only by their ids.
   */
  @NonNull
  public final RecyclerView bottomBar;

  @NonNull
  public final RecyclerView chipsContainer;

  /**
   * The composer text is bound as a plain EditText.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final RecyclerView messages;

  @NonNull
  public final ImageView send;

  @NonNull
  public final ImageView showAttachments;

  /**
   * Bound as a CoordinatorLayout; a view of another type under this id fails the assignment in
   * bind.
   */
  @NonNull
  public final CoordinatorLayout snackbarCoordinator;

  private ConversationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AgentsEmptyStateView agentsEmptyState, @NonNull RecyclerView bottomBar,
      @NonNull RecyclerView chipsContainer, @NonNull EditText input, @NonNull RecyclerView messages,
      @NonNull ImageView send, @NonNull ImageView showAttachments,
      @NonNull CoordinatorLayout snackbarCoordinator) {
    this.rootView = rootView;
    this.agentsEmptyState = agentsEmptyState;
    this.bottomBar = bottomBar;
    this.chipsContainer = chipsContainer;
    this.input = input;
    this.messages = messages;
    this.send = send;
    this.showAttachments = showAttachments;
    this.snackbarCoordinator = snackbarCoordinator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root that bind casts. The parent, if
    // given, is used only to build layout params.
    View root = inflater.inflate(R.layout.conversation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eight lookups share one exit. id always holds the last id tried, so a single missing view,
    // such as send, is reported by its own name and no later lookup runs.
    missingId: {
      id = R.id.agents_empty_state;
      AgentsEmptyStateView agentsEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (agentsEmptyState == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      RecyclerView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.chips_container;
      RecyclerView chipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipsContainer == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.messages;
      RecyclerView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.show_attachments;
      ImageView showAttachments = ViewBindings.findChildViewById(rootView, id);
      if (showAttachments == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all eight views were found.
      id = R.id.snackbar_coordinator;
      CoordinatorLayout snackbarCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (snackbarCoordinator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which must match the layout's root type or
      // ClassCastException is thrown.
      return new ConversationFragmentBinding((LinearLayout) rootView, agentsEmptyState, bottomBar,
          chipsContainer, input, messages, send, showAttachments, snackbarCoordinator);
    }
    // Reached only via a break. getResourceName converts the failing id into its resource name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
