/*
 * Gives typed fields for the avatar image and the title and subtitle texts of
 * R.layout.conversation_details_sheet_agent_row, whose root is a ConstraintLayout. Either inflate
 * overload produces the tree and passes it to bind. bind looks up avatar, subtitle and title in
 * that order. It builds the binding only when all three are found and otherwise throws, naming the
 * first missing id.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.conversations.R;

/**
 * Binds the avatar, title and subtitle of R.layout.conversation_details_sheet_agent_row.
 */
public final class ConversationDetailsSheetAgentRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ConversationDetailsSheetAgentRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationDetailsSheetAgentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationDetailsSheetAgentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout params. addView attaches the row afterwards when
    // asked, and bind always gets the row root.
    View root = inflater.inflate(R.layout.conversation_details_sheet_agent_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationDetailsSheetAgentRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the current lookup, so a break leaves it pointing at the view that was not found.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type fails here.
      return new ConversationDetailsSheetAgentRowBinding((ConstraintLayout) rootView, avatar,
          subtitle, title);
    }
    // getResourceName maps the failing id back to its name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
