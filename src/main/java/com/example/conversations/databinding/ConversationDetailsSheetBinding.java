/*
 * Gives typed access to the views of R.layout.conversation_details_sheet under a LinearLayout
 * root. The inflate overloads build the tree and pass it to bind. bind resolves
 * agents_participating, app_bar, content and toolbar by child lookup, and takes container from the
 * root itself rather than by id. All four looked-up views must exist; the first missing one ends
 * bind with an exception naming it.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welnemex.conversations.common.DynamicIconColorToolbar;

import com.example.conversations.R;

/**
 * Binds R.layout.conversation_details_sheet; container is the root itself.
 */
public final class ConversationDetailsSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agentsParticipating;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Refers to the same object as rootView, exposed under the container name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final DynamicIconColorToolbar toolbar;

  private ConversationDetailsSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agentsParticipating, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout container, @NonNull RecyclerView content,
      @NonNull DynamicIconColorToolbar toolbar) {
    this.rootView = rootView;
    this.agentsParticipating = agentsParticipating;
    this.appBar = appBar;
    this.container = container;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationDetailsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationDetailsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root. bind needs that root
    // both for lookups and to serve as container.
    View root = inflater.inflate(R.layout.conversation_details_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationDetailsSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order. A break leaves id at the first view not found, and that id is
    // used for the message.
    missingId: {
      id = R.id.agents_participating;
      TextView agentsParticipating = ViewBindings.findChildViewById(rootView, id);
      if (agentsParticipating == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Container is the root view itself, so it is obtained by a cast instead of a child lookup
      // and never triggers the missing-view error. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DynamicIconColorToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again here, so the root and container fields hold the same LinearLayout.
      return new ConversationDetailsSheetBinding((LinearLayout) rootView, agentsParticipating,
          appBar, container, content, toolbar);
    }
    // Only reached after a break. The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
