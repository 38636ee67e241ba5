/*
 * Binds the six views of the view recipient step's content layout, an avatar view and five text
 * views, with the caller's parent serving as the root. inflate attaches the layout's views to
 * parent and passes parent to bind. bind finds each child by ID in a fixed order and throws on the
 * first one missing.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.activity.ActivityAvatarView;

public final class ZelleViewRecipientStepContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ActivityAvatarView avatar;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView requestButton;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView token;

  private ZelleViewRecipientStepContentBinding(@NonNull View rootView,
      @NonNull ActivityAvatarView avatar, @NonNull TextView deleteButton,
      @NonNull TextView name, @NonNull TextView requestButton, @NonNull TextView sendButton,
      @NonNull TextView token) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.deleteButton = deleteButton;
    this.name = name;
    this.requestButton = requestButton;
    this.sendButton = sendButton;
    this.token = token;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleViewRecipientStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent the layout has nowhere to be attached, and the binding would have no root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.zelle_view_recipient_step_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ZelleViewRecipientStepContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block tells the throw below
    // which view was absent. For example, with avatar present but deleteButton missing, the search
    // stops there and the message names deleteButton; name and the later views are not searched.
    missingId: {
      id = R.id.avatar;
      ActivityAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.requestButton;
      TextView requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.token;
      TextView token = ViewBindings.findChildViewById(rootView, id);
      if (token == null) {
        break missingId;
      }

      // Only reached once all six lookups have succeeded.
      return new ZelleViewRecipientStepContentBinding(rootView, avatar, deleteButton, name,
          requestButton, sendButton, token);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
