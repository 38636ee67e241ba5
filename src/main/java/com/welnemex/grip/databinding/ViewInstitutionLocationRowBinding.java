/*
 * Binds a location row layout: a root LinearLayout that holds title, address, phone, description
 * and distance text views plus a ThemableImageView icon. inflate creates the row without letting
 * the inflater attach it, calls addView only when attachToParent is set, and passes the root to
 * bind. bind searches the ids in declaration order and throws a NullPointerException naming the
 * first one it cannot find. Callers then read the public final fields; none of them is reassigned
 * after construction.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

public final class ViewInstitutionLocationRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ThemableImageView icon;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView title;

  private ViewInstitutionLocationRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull TextView description, @NonNull TextView distance,
      @NonNull ThemableImageView icon, @NonNull TextView phone, @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.description = description;
    this.distance = distance;
    this.icon = icon;
    this.phone = phone;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstitutionLocationRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses no parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstitutionLocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while a non-null parent still shapes the root's
    // layout params; attaching is done separately below and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_institution_location_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstitutionLocationRowBinding bind(@NonNull View rootView) {
    int id;
    // Ids are searched as address, description, distance, icon, phone, title. For example, with
    // phone missing, the first four lookups succeed, id becomes R.id.phone, title is never
    // searched, and the message after the block names phone.
    missingId: {
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, R.id.address);
      if (address == null) {
        id = R.id.address;
        break missingId;
      }

      TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        id = R.id.description;
        break missingId;
      }

      TextView distance = (TextView) ViewBindings.findChildViewById(rootView, R.id.distance);
      if (distance == null) {
        id = R.id.distance;
        break missingId;
      }

      // icon must be declared with the ThemableImageView class in the layout; any other class
      // throws ClassCastException here, before the null check is reached.
      ThemableImageView icon = (ThemableImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      TextView phone = (TextView) ViewBindings.findChildViewById(rootView, R.id.phone);
      if (phone == null) {
        id = R.id.phone;
        break missingId;
      }

      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The only success path: every view has been found, and the root is cast to LinearLayout.
      return new ViewInstitutionLocationRowBinding((LinearLayout) rootView, address, description,
          distance, icon, phone, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
