/*
 * Binds the conversation details screen, a LinearLayout that holds a frame and two included
 * headers, each wrapped in its own nested binding. bind finds each header's root by ID and passes
 * it to that header's bind. A header missing one of its inner views fails inside the nested call
 * with that view's ID. A header that is absent altogether fails here. Both header bindings are
 * always built, so both included layouts must be present.
 */
package com.welnemex.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.message.R;

public final class FragmentConversationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConversationAgentHeaderBinding agentHeader;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConversationNoAgentHeaderBinding noAgentHeader;

  private FragmentConversationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConversationAgentHeaderBinding agentHeader, @NonNull FrameLayout frame,
      @NonNull ConversationNoAgentHeaderBinding noAgentHeader) {
    this.rootView = rootView;
    this.agentHeader = agentHeader;
    this.frame = frame;
    this.noAgentHeader = noAgentHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so the result's root is always the LinearLayout,
    // and parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.fragment_conversation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agent_header;
      View agentHeader = ViewBindings.findChildViewById(rootView, id);
      if (agentHeader == null) {
        break missingId;
      }
      // The nested bind may throw a NullPointerException naming an ID inside the agent header.
      // That exception passes straight through, so the frame and the no-agent header are then
      // never looked up.
      ConversationAgentHeaderBinding binding_agentHeader = ConversationAgentHeaderBinding.bind(agentHeader);

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.no_agent_header;
      View noAgentHeader = ViewBindings.findChildViewById(rootView, id);
      if (noAgentHeader == null) {
        break missingId;
      }
      // The no-agent header's bind casts this included view to ConstraintLayout and requires its
      // title inside it. A failure there reports no_agent_title, not no_agent_header.
      ConversationNoAgentHeaderBinding binding_noAgentHeader = ConversationNoAgentHeaderBinding.bind(noAgentHeader);

      return new FragmentConversationDetailsBinding((LinearLayout) rootView, binding_agentHeader,
          frame, binding_noAgentHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
