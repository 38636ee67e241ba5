/*
 * Wraps a header row holding an icon image, an info button image and a title under a LinearLayout
 * root. Both inflate overloads end in bind on the freshly inflated root. bind checks icon, info
 * button and title in that order and throws NullPointerException for the first one missing, so the
 * binding never holds a null view.
 */
package com.welnemex.android.organization.databinding;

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

import com.welnemex.android.organization.R;

/**
 * Binding for row_entitlement_header: the group icon, its title and the info button.
 */
public final class RowEntitlementHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView title;

  private RowEntitlementHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView infoButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.infoButton = infoButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEntitlementHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEntitlementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, so the returned root is the header row itself. With
    // attachToParent true it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.row_entitlement_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEntitlementHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // Title is the last required view; a missing title is reported only after icon and info
      // button were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root limits bind to a LinearLayout; any other root throws ClassCastException.
      return new RowEntitlementHeaderBinding((LinearLayout) rootView, icon, infoButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
