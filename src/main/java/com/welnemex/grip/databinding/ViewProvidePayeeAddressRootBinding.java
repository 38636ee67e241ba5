/*
 * Binds the view_provide_payee_address_root layout, merged into a caller-supplied parent, to the
 * address, city, state and zip inputs, two layout containers and a submit button. inflate attaches
 * the views to the parent and hands it to bind, so the parent becomes the root. bind resolves all
 * seven views before building the binding and otherwise throws, naming the first one it could not
 * find.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.FloatingLabelAutoCompleteTextView;
import com.welnemex.grip.widget.FloatingLabelEditText;

import java.util.Objects;

/**
 * An instance exists only when every one of the seven views below was found under the root, so
 * callers can use any field without a null check.
 */
public final class ViewProvidePayeeAddressRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingLabelEditText providePayeeAddress;

  @NonNull
  public final FloatingLabelEditText providePayeeCity;

  @NonNull
  public final LinearLayout providePayeeContent;

  @NonNull
  public final LinearLayout providePayeeFields;

  /**
   * Unlike the other three inputs, the state field is an auto-complete widget, so it can be given
   * suggestion data that the plain edit-text fields cannot.
   */
  @NonNull
  public final FloatingLabelAutoCompleteTextView providePayeeState;

  @NonNull
  public final FloatingLabelEditText providePayeeZip;

  @NonNull
  public final CallToActionButton submitPayeeAddress;

  private ViewProvidePayeeAddressRootBinding(@NonNull View rootView,
      @NonNull FloatingLabelEditText providePayeeAddress,
      @NonNull FloatingLabelEditText providePayeeCity, @NonNull LinearLayout providePayeeContent,
      @NonNull LinearLayout providePayeeFields,
      @NonNull FloatingLabelAutoCompleteTextView providePayeeState,
      @NonNull FloatingLabelEditText providePayeeZip,
      @NonNull CallToActionButton submitPayeeAddress) {
    this.rootView = rootView;
    this.providePayeeAddress = providePayeeAddress;
    this.providePayeeCity = providePayeeCity;
    this.providePayeeContent = providePayeeContent;
    this.providePayeeFields = providePayeeFields;
    this.providePayeeState = providePayeeState;
    this.providePayeeZip = providePayeeZip;
    this.submitPayeeAddress = submitPayeeAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent, which receives the inflated views and becomes the root returned by
   * getRoot.
   */
  @NonNull
  public static ViewProvidePayeeAddressRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_provide_payee_address_root, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProvidePayeeAddressRootBinding bind(@NonNull View rootView) {
    int id;
    // Searches run in declaration order, from provide_payee_address to submit_payee_address. Each
    // step sets id first, so that if a lookup fails the code after the block knows which view was
    // missing. A failure stops the search, and later views are not checked.
    missingId: {
      id = R.id.provide_payee_address;
      FloatingLabelEditText providePayeeAddress = ViewBindings.findChildViewById(rootView, id);
      if (providePayeeAddress == null) {
        break missingId;
      }

      id = R.id.provide_payee_city;
      FloatingLabelEditText providePayeeCity = ViewBindings.findChildViewById(rootView, id);
      if (providePayeeCity == null) {
        break missingId;
      }

      id = R.id.provide_payee_content;
      LinearLayout providePayeeContent = ViewBindings.findChildViewById(rootView, id);
      if (providePayeeContent == null) {
        break missingId;
      }

      id = R.id.provide_payee_fields;
      LinearLayout providePayeeFields = ViewBindings.findChildViewById(rootView, id);
      if (providePayeeFields == null) {
        break missingId;
      }

      id = R.id.provide_payee_state;
      FloatingLabelAutoCompleteTextView providePayeeState = ViewBindings.findChildViewById(rootView, id);
      if (providePayeeState == null) {
        break missingId;
      }

      id = R.id.provide_payee_zip;
      FloatingLabelEditText providePayeeZip = ViewBindings.findChildViewById(rootView, id);
      if (providePayeeZip == null) {
        break missingId;
      }

      id = R.id.submit_payee_address;
      CallToActionButton submitPayeeAddress = ViewBindings.findChildViewById(rootView, id);
      if (submitPayeeAddress == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned a view, so every constructor argument
      // is non-null.
      return new ViewProvidePayeeAddressRootBinding(rootView, providePayeeAddress,
          providePayeeCity, providePayeeContent, providePayeeFields, providePayeeState,
          providePayeeZip, submitPayeeAddress);
    }
    // This resolves the last ID assigned before the break. For example, if provide_payee_zip is
    // missing, the exception message ends with id/provide_payee_zip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
