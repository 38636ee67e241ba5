/*
 * Binds an amount-editing area made of a label and a container frame to their views. inflate
 * attaches the layout's views to the caller's parent and binds against that parent; bind finds
 * both children by ID on any tree and fails with the name of the first missing one.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

import java.util.Objects;

public final class ViewEditAmountRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout amountContainer;

  @NonNull
  public final TextView amountLabel;

  private ViewEditAmountRootBinding(@NonNull View rootView,
      @NonNull FrameLayout amountContainer, @NonNull TextView amountLabel) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.amountLabel = amountLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditAmountRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the binding's root and receives the inflated views, so it must not be
    // null.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_edit_amount_root, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEditAmountRootBinding bind(@NonNull View rootView) {
    int id;
    // amount_container is looked up first; if it is missing, amount_label is never searched and
    // the error names amount_container.
    missingId: {
      id = R.id.amount_container;
      FrameLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.amount_label;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      // amountContainer is a FrameLayout holding whatever the caller places in it; this binding
      // only exposes it.
      return new ViewEditAmountRootBinding(rootView, amountContainer, amountLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
