/*
 * Holds typed references to the views of the view_check_info_popup layout: a LinearLayout root
 * holding a CheckInfoPopupView and an arrow ImageView. Both inflate overloads end in bind, which
 * resolves each child by ID and builds the binding once; after that the fields never change.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.deposit.CheckInfoPopupView;

public final class ViewCheckInfoPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckInfoPopupView checkInfoPopup;

  @NonNull
  public final ImageView popupArrow;

  private ViewCheckInfoPopupBinding(@NonNull LinearLayout rootView,
      @NonNull CheckInfoPopupView checkInfoPopup, @NonNull ImageView popupArrow) {
    this.rootView = rootView;
    this.checkInfoPopup = checkInfoPopup;
    this.popupArrow = popupArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still giving the parent lets the new root pick up the parent's
    // layout params but returns the root itself, not the parent. Attaching is then done by hand,
    // so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_check_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckInfoPopupBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so leaving this block early leaves id naming the first missing
    // view; if check_info_popup is found but popup_arrow is not, the message names popup_arrow.
    missingId: {
      id = R.id.check_info_popup;
      CheckInfoPopupView checkInfoPopup = ViewBindings.findChildViewById(rootView, id);
      if (checkInfoPopup == null) {
        break missingId;
      }

      id = R.id.popup_arrow;
      ImageView popupArrow = ViewBindings.findChildViewById(rootView, id);
      if (popupArrow == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type makes this cast throw
      // ClassCastException.
      return new ViewCheckInfoPopupBinding((LinearLayout) rootView, checkInfoPopup, popupArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
