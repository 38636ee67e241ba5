/*
 * Binds a support list item whose root is a MaterialCardView to its title text, body text and
 * themable icon. The standalone inflate forms build the card without attaching it unless asked,
 * and bind resolves the three children under the card before casting it, so getRoot returns the
 * card. A missing child ends bind with a NullPointerException naming its id, so a constructed
 * binding always has all three views.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;
import com.google.android.material.card.MaterialCardView;

public final class ViewSupportItemRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final ThemableImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  private ViewSupportItemRecyclerModelBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView bodyTextView, @NonNull ThemableImageView iconImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupportItemRecyclerModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the card is returned unattached
    // and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupportItemRecyclerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_support_item_recycler_model, parent, false);
    // addView is used instead of letting the inflater attach, so root stays the card that bind
    // expects; a null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupportItemRecyclerModelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Children are looked up in the order bodyTextView, iconImageView, titleTextView, and the
    // first one absent is the one reported.
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ThemableImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewSupportItemRecyclerModelBinding((MaterialCardView) rootView, bodyTextView,
          iconImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
