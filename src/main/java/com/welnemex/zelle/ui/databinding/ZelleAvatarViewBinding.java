/*
 * Binds an icon ImageView and an initials TextView that the zelle_avatar_view layout places inside
 * a parent supplied by the caller. inflate adds the views to the parent and binds the parent
 * itself, so getRoot returns it. bind requires both ids to be found, icon first.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;

public final class ZelleAvatarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView initials;

  private ZelleAvatarViewBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView initials) {
    this.rootView = rootView;
    this.icon = icon;
    this.initials = initials;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so bind searches parent for the
    // icon and initials.
    inflater.inflate(R.layout.zelle_avatar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ZelleAvatarViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing icon breaks out with id set to R.id.icon, and initials is then not looked up. A
    // missing initials view leaves id set to R.id.initials.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.initials;
      TextView initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }

      return new ZelleAvatarViewBinding(rootView, icon, initials);
    }
    // The resource name of the first missing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
