/*
 * Holds typed references to the views of the institution location info window layout: a root
 * LinearLayout with name, address, phone and description text views, an ImageView and an
 * info_fields LinearLayout. Both inflate overloads build the layout without letting the inflater
 * attach it, add it to parent only when asked, and hand the new root to bind. bind finds each
 * child by id in a fixed order and throws a NullPointerException naming the first one that is
 * absent. The root must be a LinearLayout because bind casts it.
 */
package com.welnemex.grip.databinding;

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

import com.welnemex.grip.R;

public final class ViewInstitutionLocationInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout infoFields;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private ViewInstitutionLocationInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull TextView description, @NonNull ImageView image,
      @NonNull LinearLayout infoFields, @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.address = address;
    this.description = description;
    this.image = image;
    this.infoFields = infoFields;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstitutionLocationInfoWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent is available to generate the
    // root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstitutionLocationInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies the
    // root's layout params; addView below attaches the root only on request, and that branch needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_institution_location_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstitutionLocationInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is address, description, image, info_fields, name, phone; the first null
    // result sets id and breaks, so the exception names only that one id.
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

      // The cast is applied before the null check, so a view with this id that is not an ImageView
      // raises ClassCastException instead of the missing-view error.
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      LinearLayout infoFields = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.info_fields);
      if (infoFields == null) {
        id = R.id.info_fields;
        break missingId;
      }

      TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      TextView phone = (TextView) ViewBindings.findChildViewById(rootView, R.id.phone);
      if (phone == null) {
        id = R.id.phone;
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a LinearLayout
      // fails at this point.
      return new ViewInstitutionLocationInfoWindowBinding((LinearLayout) rootView, address,
          description, image, infoFields, name, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
