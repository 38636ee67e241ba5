/*
 * Wraps the agent header layout, whose root is a ConstraintLayout, and exposes its avatar images,
 * their containers and two text views. The inflate overloads build the view tree and hand it to
 * bind. bind resolves each child by ID in field order and stops at the first one that is missing.
 * The content field refers to the root itself, so content and getRoot() return the same object.
 */
package com.welnemex.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.message.R;

public final class ConversationAgentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView additionalIconBorder;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView secondAvatar;

  @NonNull
  public final FrameLayout secondAvatarContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ConversationAgentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView additionalIconBorder, @NonNull ImageView avatar,
      @NonNull ConstraintLayout avatarLayout, @NonNull ConstraintLayout content,
      @NonNull ImageView secondAvatar, @NonNull FrameLayout secondAvatarContainer,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.additionalIconBorder = additionalIconBorder;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.content = content;
    this.secondAvatar = secondAvatar;
    this.secondAvatarContainer = secondAvatarContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationAgentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationAgentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation, so the returned root is the header itself. A
    // true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.conversation_agent_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationAgentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id must be assigned before each lookup so that the failure path below can report which view
    // was absent. Only the first missing view is ever reported.
    missingId: {
      id = R.id.additional_icon_border;
      ImageView additionalIconBorder = ViewBindings.findChildViewById(rootView, id);
      if (additionalIconBorder == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      // content is the layout's root, and findChildViewById looks only below rootView. So the root
      // is taken by cast instead, and it can never trigger the missing-ID path.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.second_avatar;
      ImageView secondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }

      id = R.id.second_avatar_container;
      FrameLayout secondAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatarContainer == null) {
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

      // Both this cast and the one for content require the root to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new ConversationAgentHeaderBinding((ConstraintLayout) rootView, additionalIconBorder,
          avatar, avatarLayout, content, secondAvatar, secondAvatarContainer, subtitle, title);
    }
    // Example: when additional_icon_border and avatar are found but avatar_layout is not, id still
    // holds R.id.avatar_layout. The message then ends in id/avatar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
