/*
 * Binds the zelle_contact_result layout, whose root is a ConstraintLayout holding an avatar view,
 * an avatar icon, name and token text views, and a guideline. The inflate overloads create the
 * root unattached, add it to the parent only on request, and then call bind. bind finds all five
 * children in order before casting the root and building the binding.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.activity.ActivityAvatarView;

public final class ZelleContactResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActivityAvatarView avatar;

  /**
   * avatarIcon is typed as a plain View, so any view type under R.id.avatarIcon satisfies the
   * lookup.
   */
  @NonNull
  public final View avatarIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView token;

  @NonNull
  public final Guideline verticalCenterGuide;

  private ZelleContactResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityAvatarView avatar, @NonNull View avatarIcon, @NonNull TextView name,
      @NonNull TextView token, @NonNull Guideline verticalCenterGuide) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarIcon = avatarIcon;
    this.name = name;
    this.token = token;
    this.verticalCenterGuide = verticalCenterGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleContactResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleContactResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView below does the attaching. That path
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zelle_contact_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleContactResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup that comes back null breaks to the error path with id naming that view. Later
      // ids are not checked.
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

      // The resource id uses the underscore form vertical_center_guide, unlike the field name.
      id = R.id.vertical_center_guide;
      Guideline verticalCenterGuide = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterGuide == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ZelleContactResultBinding((ConstraintLayout) rootView, avatar, avatarIcon, name,
          token, verticalCenterGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
