/*
 * Binds the wire-details layout: inflate builds the tree from R.layout.fragment_wire_details, bind
 * looks up sixteen required child views by id beneath its root, and the private constructor stores
 * them with the ConstraintLayout root in final fields. Callers either use inflate, which always
 * ends in bind, or call bind on a tree they inflated themselves. No field is ever reassigned, so a
 * binding stays tied to the one tree it was built from. A missing child makes bind throw before
 * any instance exists, so a returned binding never holds a null view.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.grip.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentWireDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind casts to ConstraintLayout, so a
   * root of any other class fails with ClassCastException before this is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountLabel;

  @NonNull
  public final AppCompatTextView amountValue;

  /**
   * Found by R.id.approve and typed as the shared BodyFooterButtonView, so bind fails with
   * ClassCastException if that id belongs to a view of another class.
   */
  @NonNull
  public final BodyFooterButtonView approve;

  @NonNull
  public final AppCompatTextView creditAccountLabel;

  @NonNull
  public final AppCompatTextView creditAccountValue;

  @NonNull
  public final AppCompatTextView debitAccountLabel;

  @NonNull
  public final AppCompatTextView debitAccountValue;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final View nameDivider;

  /**
   * pin and pinContainer are separate required lookups; bind checks pin first, so when both ids
   * are absent the error names pin.
   */
  @NonNull
  public final TextInputEditText pin;

  @NonNull
  public final TextInputLayout pinContainer;

  @NonNull
  public final View pinDivider;

  @NonNull
  public final AppCompatTextView receivingFiLabel;

  @NonNull
  public final AppCompatTextView receivingFiValue;

  @NonNull
  public final AppCompatTextView repetitiveLabel;

  @NonNull
  public final AppCompatTextView repetitiveValue;

  /**
   * Called only from bind, after every lookup has succeeded. Parameters follow the same
   * alphabetical order as the fields, and most share the AppCompatTextView type, so swapping two
   * arguments still compiles but binds the wrong views.
   */
  private FragmentWireDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amountLabel, @NonNull AppCompatTextView amountValue,
      @NonNull BodyFooterButtonView approve, @NonNull AppCompatTextView creditAccountLabel,
      @NonNull AppCompatTextView creditAccountValue,
      @NonNull AppCompatTextView debitAccountLabel, @NonNull AppCompatTextView debitAccountValue,
      @NonNull AppCompatTextView name, @NonNull View nameDivider,
      @NonNull TextInputEditText pin, @NonNull TextInputLayout pinContainer,
      @NonNull View pinDivider, @NonNull AppCompatTextView receivingFiLabel,
      @NonNull AppCompatTextView receivingFiValue, @NonNull AppCompatTextView repetitiveLabel,
      @NonNull AppCompatTextView repetitiveValue) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.amountValue = amountValue;
    this.approve = approve;
    this.creditAccountLabel = creditAccountLabel;
    this.creditAccountValue = creditAccountValue;
    this.debitAccountLabel = debitAccountLabel;
    this.debitAccountValue = debitAccountValue;
    this.name = name;
    this.nameDivider = nameDivider;
    this.pin = pin;
    this.pinContainer = pinContainer;
    this.pinDivider = pinDivider;
    this.receivingFiLabel = receivingFiLabel;
    this.receivingFiValue = receivingFiValue;
    this.repetitiveLabel = repetitiveLabel;
    this.repetitiveValue = repetitiveValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static FragmentWireDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWireDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because inflating with attach set returns the
    // parent rather than the inflated root, and bind needs the root. Passing the parent still lets
    // the inflater build the root's LayoutParams from it.
    View root = inflater.inflate(R.layout.fragment_wire_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWireDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id held in "id".
    int id;
    // Worked case: if amount_label and amount_value are found but approve is not, the block exits
    // with id equal to R.id.approve and the remaining thirteen lookups are skipped.
    missingId: {
      id = R.id.amount_label;
      AppCompatTextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amount_value;
      AppCompatTextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.approve;
      BodyFooterButtonView approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.credit_account_label;
      AppCompatTextView creditAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditAccountLabel == null) {
        break missingId;
      }

      id = R.id.credit_account_value;
      AppCompatTextView creditAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (creditAccountValue == null) {
        break missingId;
      }

      id = R.id.debit_account_label;
      AppCompatTextView debitAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (debitAccountLabel == null) {
        break missingId;
      }

      id = R.id.debit_account_value;
      AppCompatTextView debitAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (debitAccountValue == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_divider;
      View nameDivider = ViewBindings.findChildViewById(rootView, id);
      if (nameDivider == null) {
        break missingId;
      }

      id = R.id.pin;
      TextInputEditText pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.pin_container;
      TextInputLayout pinContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinContainer == null) {
        break missingId;
      }

      id = R.id.pin_divider;
      View pinDivider = ViewBindings.findChildViewById(rootView, id);
      if (pinDivider == null) {
        break missingId;
      }

      id = R.id.receiving_fi_label;
      AppCompatTextView receivingFiLabel = ViewBindings.findChildViewById(rootView, id);
      if (receivingFiLabel == null) {
        break missingId;
      }

      id = R.id.receiving_fi_value;
      AppCompatTextView receivingFiValue = ViewBindings.findChildViewById(rootView, id);
      if (receivingFiValue == null) {
        break missingId;
      }

      id = R.id.repetitive_label;
      AppCompatTextView repetitiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (repetitiveLabel == null) {
        break missingId;
      }

      id = R.id.repetitive_value;
      AppCompatTextView repetitiveValue = ViewBindings.findChildViewById(rootView, id);
      if (repetitiveValue == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null.
      return new FragmentWireDetailsBinding((ConstraintLayout) rootView, amountLabel, amountValue,
          approve, creditAccountLabel, creditAccountValue, debitAccountLabel, debitAccountValue,
          name, nameDivider, pin, pinContainer, pinDivider, receivingFiLabel, receivingFiValue,
          repetitiveLabel, repetitiveValue);
    }
    // Turns the numeric id into its resource name in package:type/entry form, for example one
    // ending in id/approve, so the message names the view. getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The block above ends in a return, so this line runs only after a break, that is, only when a
    // lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
