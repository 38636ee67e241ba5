/*
 * Wraps the payee-list header, a MaterialCardView with an add-payee button, and needs only that
 * button to be found by ID before returning a binding.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.MainActionButton;
import com.welnemex.android.payment.R;
import com.google.android.material.card.MaterialCardView;

public final class RowPayeeListHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MainActionButton addPayeeButton;

  /**
   * topSection is the root card itself, cast in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final MaterialCardView topSection;

  private RowPayeeListHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull MainActionButton addPayeeButton, @NonNull MaterialCardView topSection) {
    this.rootView = rootView;
    this.addPayeeButton = addPayeeButton;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPayeeListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPayeeListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind always receives the card root
    // rather than parent.
    View root = inflater.inflate(R.layout.row_payee_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPayeeListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_payee_button;
      MainActionButton addPayeeButton = ViewBindings.findChildViewById(rootView, id);
      if (addPayeeButton == null) {
        break missingId;
      }

      // No lookup is needed because the root is the card. If the button was found but the root is
      // not a MaterialCardView, this cast throws ClassCastException.
      MaterialCardView topSection = (MaterialCardView) rootView;

      return new RowPayeeListHeaderBinding((MaterialCardView) rootView, addPayeeButton, topSection);
    }
    // Only add_payee_button can be missing, so id always holds R.id.add_payee_button here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
