/*
 * Binds a layout containing a single RecyclerView named deliveryOptionsSelection. inflate places
 * the layout's views directly into the supplied parent and binds that parent, so the parent is
 * both the container and the binding root.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

import java.util.Objects;

public final class ViewPaymentRushOptionSelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView deliveryOptionsSelection;

  private ViewPaymentRushOptionSelectionBinding(@NonNull View rootView,
      @NonNull RecyclerView deliveryOptionsSelection) {
    this.rootView = rootView;
    this.deliveryOptionsSelection = deliveryOptionsSelection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentRushOptionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, this inflate call attaches the views to it right away.
    inflater.inflate(R.layout.view_payment_rush_option_selection, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPaymentRushOptionSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delivery_options_selection;
      // A null result means no descendant of rootView has this id, which leads to the exception
      // below naming it.
      RecyclerView deliveryOptionsSelection = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionsSelection == null) {
        break missingId;
      }

      // rootView is stored as a plain View, so any container type can serve as the root.
      return new ViewPaymentRushOptionSelectionBinding(rootView, deliveryOptionsSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
