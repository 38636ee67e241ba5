/*
 * Binds the header layout for the no-agent case. It has a ConstraintLayout root, also exposed as
 * noAgentContent, and a single required title text view. inflate builds the tree and calls bind,
 * which throws a NullPointerException naming the title ID when that view is missing.
 */
package com.welnemex.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.message.R;

public final class ConversationNoAgentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout noAgentContent;

  @NonNull
  public final TextView noAgentTitle;

  private ConversationNoAgentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noAgentContent, @NonNull TextView noAgentTitle) {
    this.rootView = rootView;
    this.noAgentContent = noAgentContent;
    this.noAgentTitle = noAgentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationNoAgentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationNoAgentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and is added to parent afterwards only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.conversation_no_agent_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationNoAgentHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // noAgentContent is the root itself. This cast runs before any ID is assigned, so a root of
      // another type throws a ClassCastException here rather than reaching the missing-ID path.
      ConstraintLayout noAgentContent = (ConstraintLayout) rootView;

      id = R.id.no_agent_title;
      TextView noAgentTitle = ViewBindings.findChildViewById(rootView, id);
      if (noAgentTitle == null) {
        break missingId;
      }

      return new ConversationNoAgentHeaderBinding((ConstraintLayout) rootView, noAgentContent,
          noAgentTitle);
    }
    // Only the title lookup can break to this point, so id always holds R.id.no_agent_title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
