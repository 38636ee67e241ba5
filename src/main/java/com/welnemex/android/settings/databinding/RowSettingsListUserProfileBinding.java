/*
 * Binds row_settings_list_user_profile. Its CheckableLinearLayout root is also exposed as
 * checkableRowElement, and a name, a profile photo and a username are looked up beneath it.
 * inflate builds the tree and passes its root to bind. bind fills the fields in a fixed order and
 * throws with the resource name of the first child id it cannot find.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CheckableLinearLayout;
import com.welnemex.android.settings.R;

public final class RowSettingsListUserProfileBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  /**
   * This is the root itself, the same object that getRoot returns, since the root view is the
   * checkable element.
   */
  @NonNull
  public final CheckableLinearLayout checkableRowElement;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final TextView username;

  private RowSettingsListUserProfileBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull CheckableLinearLayout checkableRowElement, @NonNull TextView name,
      @NonNull ImageView profilePhoto, @NonNull TextView username) {
    this.rootView = rootView;
    this.checkableRowElement = checkableRowElement;
    this.name = name;
    this.profilePhoto = profilePhoto;
    this.username = username;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSettingsListUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSettingsListUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the row root is returned; when requested, it is then
    // added to the parent with addView.
    View root = inflater.inflate(R.layout.row_settings_list_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingsListUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The cast runs inside the labeled block but before any lookup. A root of the wrong class
      // therefore throws a ClassCastException rather than the missing-view exception, whatever
      // children exist.
      CheckableLinearLayout checkableRowElement = (CheckableLinearLayout) rootView;
      id = R.id.name;
      // The lookup searches only below the root, so a name view must be a descendant of the
      // CheckableLinearLayout.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      // A plain ImageView is required here, and any ImageView subclass is also accepted by the
      // cast.
      ImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The same object is passed for both root and checkableRowElement, so the two fields always
      // match.
      return new RowSettingsListUserProfileBinding((CheckableLinearLayout) rootView,
          checkableRowElement, name, profilePhoto, username);
    }
    // id holds the value of the lookup that failed; when several children are missing, the one
    // reported is the first in the order name, profile_photo, username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
