/*
 * Binds eight views of the zelle_add_recipient_step_content layout: a phone-contact button, an
 * add-recipient button, and first-name, last-name and token fields, each paired with its
 * TextInputLayout. inflate places the layout's views inside the given parent and binds that
 * parent, so getRoot returns the parent. bind checks the ids one after another and builds the
 * binding only when all eight are present. Callers then reach each view through the public final
 * fields.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.buttons.MainActionButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ZelleAddRecipientStepContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton addPhoneContactButton;

  @NonNull
  public final MainActionButton addRecipientButton;

  /**
   * Each of the three edit fields has a matching TextInputLayout field. Both halves of every pair
   * are required, and the binding cannot be built if either is missing.
   */
  @NonNull
  public final TextInputEditText addRecipientFirstNameInput;

  @NonNull
  public final TextInputLayout addRecipientFirstNameInputLayout;

  @NonNull
  public final TextInputEditText addRecipientLastNameInput;

  @NonNull
  public final TextInputLayout addRecipientLastNameInputLayout;

  @NonNull
  public final TextInputEditText addRecipientTokenInput;

  @NonNull
  public final TextInputLayout addRecipientTokenInputLayout;

  private ZelleAddRecipientStepContentBinding(@NonNull View rootView,
      @NonNull MaterialButton addPhoneContactButton,
      @NonNull MainActionButton addRecipientButton,
      @NonNull TextInputEditText addRecipientFirstNameInput,
      @NonNull TextInputLayout addRecipientFirstNameInputLayout,
      @NonNull TextInputEditText addRecipientLastNameInput,
      @NonNull TextInputLayout addRecipientLastNameInputLayout,
      @NonNull TextInputEditText addRecipientTokenInput,
      @NonNull TextInputLayout addRecipientTokenInputLayout) {
    this.rootView = rootView;
    this.addPhoneContactButton = addPhoneContactButton;
    this.addRecipientButton = addRecipientButton;
    this.addRecipientFirstNameInput = addRecipientFirstNameInput;
    this.addRecipientFirstNameInputLayout = addRecipientFirstNameInputLayout;
    this.addRecipientLastNameInput = addRecipientLastNameInput;
    this.addRecipientLastNameInputLayout = addRecipientLastNameInputLayout;
    this.addRecipientTokenInput = addRecipientTokenInput;
    this.addRecipientTokenInputLayout = addRecipientTokenInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleAddRecipientStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with a NullPointerException that names the parameter, before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the content to parent, so the views bind looks for are
    // parent's children.
    inflater.inflate(R.layout.zelle_add_recipient_step_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ZelleAddRecipientStepContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, leaving id on the missing view. For
    // example, if both name fields are found but addRecipientTokenInput is not, id is
    // R.id.addRecipientTokenInput and addRecipientTokenInputLayout is never checked.
    missingId: {
      id = R.id.addPhoneContactButton;
      MaterialButton addPhoneContactButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhoneContactButton == null) {
        break missingId;
      }

      id = R.id.addRecipientButton;
      MainActionButton addRecipientButton = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientButton == null) {
        break missingId;
      }

      id = R.id.addRecipientFirstNameInput;
      TextInputEditText addRecipientFirstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientFirstNameInput == null) {
        break missingId;
      }

      id = R.id.addRecipientFirstNameInputLayout;
      TextInputLayout addRecipientFirstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientFirstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.addRecipientLastNameInput;
      TextInputEditText addRecipientLastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientLastNameInput == null) {
        break missingId;
      }

      id = R.id.addRecipientLastNameInputLayout;
      TextInputLayout addRecipientLastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientLastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.addRecipientTokenInput;
      TextInputEditText addRecipientTokenInput = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientTokenInput == null) {
        break missingId;
      }

      id = R.id.addRecipientTokenInputLayout;
      TextInputLayout addRecipientTokenInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientTokenInputLayout == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned non-null views, which backs the
      // @NonNull fields.
      return new ZelleAddRecipientStepContentBinding(rootView, addPhoneContactButton,
          addRecipientButton, addRecipientFirstNameInput, addRecipientFirstNameInputLayout,
          addRecipientLastNameInput, addRecipientLastNameInputLayout, addRecipientTokenInput,
          addRecipientTokenInputLayout);
    }
    // The missing id is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
