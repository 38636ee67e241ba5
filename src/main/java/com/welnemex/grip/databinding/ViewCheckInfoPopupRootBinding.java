/*
 * Binds the view_check_info_popup_root layout, whose orientation image, two text views and close
 * view are placed inside a parent the caller supplies. inflate adds the layout's views to that
 * parent and then binds the parent itself, so getRoot returns the parent rather than a view from
 * the layout. bind can also be called on any view that already contains all four IDs.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

import java.util.Objects;

public final class ViewCheckInfoPopupRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView checkOrientationGraphic;

  @NonNull
  public final TextView checkSideInformation;

  @NonNull
  public final TextView checkSideText;

  @NonNull
  public final View hiddenPopupClose;

  private ViewCheckInfoPopupRootBinding(@NonNull View rootView,
      @NonNull ImageView checkOrientationGraphic, @NonNull TextView checkSideInformation,
      @NonNull TextView checkSideText, @NonNull View hiddenPopupClose) {
    this.rootView = rootView;
    this.checkOrientationGraphic = checkOrientationGraphic;
    this.checkSideInformation = checkSideInformation;
    this.checkSideText = checkSideText;
    this.hiddenPopupClose = hiddenPopupClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckInfoPopupRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the binding root, so a null parent is rejected here, with the message
    // parent, before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so they are already under
    // parent when bind searches it.
    inflater.inflate(R.layout.view_check_info_popup_root, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCheckInfoPopupRootBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // id is updated before each of the four lookups, which run in a fixed order and stop at the
    // first gap; on a break, id holds that missing ID, so if only check_side_text is absent, the
    // message names check_side_text.
    missingId: {
      id = R.id.check_orientation_graphic;
      ImageView checkOrientationGraphic = ViewBindings.findChildViewById(rootView, id);
      if (checkOrientationGraphic == null) {
        break missingId;
      }

      id = R.id.check_side_information;
      TextView checkSideInformation = ViewBindings.findChildViewById(rootView, id);
      if (checkSideInformation == null) {
        break missingId;
      }

      id = R.id.check_side_text;
      TextView checkSideText = ViewBindings.findChildViewById(rootView, id);
      if (checkSideText == null) {
        break missingId;
      }

      id = R.id.hidden_popup_close;
      View hiddenPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (hiddenPopupClose == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View qualifies as long as all four IDs are found
      // under it.
      return new ViewCheckInfoPopupRootBinding(rootView, checkOrientationGraphic,
          checkSideInformation, checkSideText, hiddenPopupClose);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
