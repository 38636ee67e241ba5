/*
 * Binds a contact row: a ConstraintLayout root with an ActivityAvatarView, a plain View, and two
 * TextViews. inflate creates the tree, attaches it if asked, and calls bind. bind looks up the
 * four children in order and throws on the first absent one; otherwise the binding holds fixed
 * references to all five views.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.activity.ActivityAvatarView;

public final class ZelleItemSuggestedContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActivityAvatarView avatar;

  /**
   * Declared as View, so any widget type with this ID satisfies the lookup.
   */
  @NonNull
  public final View avatarIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView token;

  private ZelleItemSuggestedContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityAvatarView avatar, @NonNull View avatarIcon, @NonNull TextView name,
      @NonNull TextView token) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarIcon = avatarIcon;
    this.name = name;
    this.token = token;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemSuggestedContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout parameters for the root, and the row stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemSuggestedContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zelle_item_suggested_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemSuggestedContactBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // The order avatar, avatarIcon, name, token decides which ID is reported; a layout lacking
    // both name and token reports name.
    missingId: {
      id = R.id.avatar;
      ActivityAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarIcon;
      View avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.token;
      TextView token = ViewBindings.findChildViewById(rootView, id);
      if (token == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type would be.
      return new ZelleItemSuggestedContactBinding((ConstraintLayout) rootView, avatar, avatarIcon,
          name, token);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
