/*
 * Links the item_conversation_user_joined layout to its joined-message text and to the agent bio
 * block with its avatar, title and subtitle. The inflate overloads build the tree and pass its
 * root to bind. bind resolves all five views by id and wraps them with the LinearLayout root in a
 * binding whose fields are set once. Any view not found stops bind with a NullPointerException
 * naming its id.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.conversations.R;

/**
 * Binds the joined text and the agent bio card of R.layout.item_conversation_user_joined.
 */
public final class ItemConversationUserJoinedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agentBio;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ItemConversationUserJoinedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agentBio, @NonNull ImageView avatar, @NonNull TextView subtitle,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.agentBio = agentBio;
    this.avatar = avatar;
    this.subtitle = subtitle;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationUserJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationUserJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the layout root. It is attached in the next step
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_conversation_user_joined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationUserJoinedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order agent_bio, avatar, subtitle, text, title, and id is updated before
    // each, so the first missing view is the one reported.
    missingId: {
      id = R.id.agent_bio;
      LinearLayout agentBio = ViewBindings.findChildViewById(rootView, id);
      if (agentBio == null) {
        break missingId;
      }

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

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be one; the five found views are
      // passed in the constructor's parameter order.
      return new ItemConversationUserJoinedBinding((LinearLayout) rootView, agentBio, avatar,
          subtitle, text, title);
    }
    // For example, if avatar and title are both absent, the break happens at avatar, so only its
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
