/*
 * Binds the views of one spending limit entry: a title, a description, an enabled checkbox, and an
 * amount text field with its TextInputLayout and a currency symbol label. inflate adds the
 * layout's views directly into a required parent and binds against that parent, which becomes the
 * root. bind checks six ids in turn and throws a NullPointerException naming the first one it
 * cannot find. Otherwise it returns a binding in which every field is non-null.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewCardSpendingLimitBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final TextInputLayout amountContainer;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final TextView description;

  @NonNull
  public final CheckBox enabled;

  @NonNull
  public final TextView title;

  private ViewCardSpendingLimitBinding(@NonNull View rootView,
      @NonNull TextInputEditText amount, @NonNull TextInputLayout amountContainer,
      @NonNull TextView currencySymbol, @NonNull TextView description, @NonNull CheckBox enabled,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountContainer = amountContainer;
    this.currencySymbol = currencySymbol;
    this.description = description;
    this.enabled = enabled;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardSpendingLimitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null, because the inflated views are attached to it and it is then
    // searched as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root with no attach flag adds the inflated views to parent.
    inflater.inflate(R.layout.view_card_spending_limit, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCardSpendingLimitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The order of checks is amount, amountContainer, currencySymbol, description, enabled, title;
    // if several ids are absent, the exception names the earliest of them.
    missingId: {
      id = R.id.amount;
      TextInputEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_container;
      TextInputLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.currency_symbol;
      TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.enabled;
      CheckBox enabled = ViewBindings.findChildViewById(rootView, id);
      if (enabled == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No cast is applied to rootView, so this binding accepts any view that contains the six
      // children.
      return new ViewCardSpendingLimitBinding(rootView, amount, amountContainer,
          currencySymbol, description, enabled, title);
    }
    // The numeric id is resolved to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
