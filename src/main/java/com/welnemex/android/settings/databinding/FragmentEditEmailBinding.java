/*
 * Holds the edit-email screen's root view and its two required children, a text input and a footer
 * button, as final fields. Both inflate overloads build the view tree from the layout and pass it
 * to bind. bind checks every child before it constructs the binding, so a returned instance never
 * holds a null view.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.settings.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentEditEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText emailEditingInput;

  @NonNull
  public final BodyFooterButtonView emailEditingSave;

  private FragmentEditEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText emailEditingInput,
      @NonNull BodyFooterButtonView emailEditingSave) {
    this.rootView = rootView;
    this.emailEditingInput = emailEditingInput;
    this.emailEditingSave = emailEditingSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens below. With
    // attachToParent true and a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_edit_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditEmailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // When a lookup returns null, the break leaves id set to that lookup's ID. For example, if the
    // input is found but the save button is not, id is email_editing_save.
    missingId: {
      id = R.id.email_editing_input;
      TextInputEditText emailEditingInput = ViewBindings.findChildViewById(rootView, id);
      if (emailEditingInput == null) {
        break missingId;
      }

      id = R.id.email_editing_save;
      BodyFooterButtonView emailEditingSave = ViewBindings.findChildViewById(rootView, id);
      if (emailEditingSave == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and any other root type throws
      // ClassCastException.
      return new FragmentEditEmailBinding((LinearLayout) rootView, emailEditingInput,
          emailEditingSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
