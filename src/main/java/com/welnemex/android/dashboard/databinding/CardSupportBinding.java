/*
 * Wraps the card_support layout, whose root is a MaterialCardView with five LinearLayout children
 * and one ImageView, in an object that keeps a direct reference to each. The inflate overloads
 * create the views and hand them to bind, and bind can also take a root that is already inflated.
 * bind finds every child before it builds the object and throws on the first one it cannot find.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.dashboard.R;
import com.google.android.material.card.MaterialCardView;

public final class CardSupportBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout call;

  @NonNull
  public final LinearLayout email;

  @NonNull
  public final ImageView fiLogo;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final LinearLayout locations;

  @NonNull
  public final LinearLayout message;

  /**
   * Only bind calls this constructor, and only once all six children have been found, so none of
   * the public fields is ever null.
   */
  private CardSupportBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout call,
      @NonNull LinearLayout email, @NonNull ImageView fiLogo, @NonNull LinearLayout info,
      @NonNull LinearLayout locations, @NonNull LinearLayout message) {
    this.rootView = rootView;
    this.call = call;
    this.email = email;
    this.fiLogo = fiLogo;
    this.info = info;
    this.locations = locations;
    this.message = message;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent is used only for layout
    // params, and an explicit addView follows when the caller asks for it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.card_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSupportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The lookup order is call, email, fi_logo, info, locations, message, and this order decides
    // which ID is reported when more than one is missing.
    missingId: {
      id = R.id.call;
      LinearLayout call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.email;
      LinearLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fi_logo;
      ImageView fiLogo = ViewBindings.findChildViewById(rootView, id);
      if (fiLogo == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.locations;
      LinearLayout locations = ViewBindings.findChildViewById(rootView, id);
      if (locations == null) {
        break missingId;
      }

      id = R.id.message;
      LinearLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a MaterialCardView fails with
      // ClassCastException instead of the missing-view message.
      return new CardSupportBinding((MaterialCardView) rootView, call, email, fiLogo, info,
          locations, message);
    }
    // For example, if call, email, fi_logo and info are present but locations is not, id holds
    // R.id.locations, and the exception text ends in "id/locations".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
