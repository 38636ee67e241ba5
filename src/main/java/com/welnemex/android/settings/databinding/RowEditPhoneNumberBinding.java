/*
 * Binds the phone-number row, whose root is itself the TextInputLayout that wraps the input field.
 * Both inflate methods build R.layout.row_edit_phone_number and pass the root to bind. bind looks
 * up only the TextInputEditText, throws a NullPointerException naming its ID if that is absent,
 * and takes the layout field from the root itself.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.settings.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RowEditPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText phoneInput;

  /**
   * The same object as rootView, so getRoot() and phoneInputLayout always refer to one
   * TextInputLayout.
   */
  @NonNull
  public final TextInputLayout phoneInputLayout;

  private RowEditPhoneNumberBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText phoneInput, @NonNull TextInputLayout phoneInputLayout) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root, which bind casts to TextInputLayout;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_edit_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEditPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Only phone_input is looked up, so id can hold nothing else when the block is left by break.
    missingId: {
      id = R.id.phone_input;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // Taken from rootView instead of being looked up, because findChildViewById searches only
      // below the root and could never return the root itself; a root of another class throws
      // ClassCastException here.
      TextInputLayout phoneInputLayout = (TextInputLayout) rootView;

      return new RowEditPhoneNumberBinding((TextInputLayout) rootView, phoneInput,
          phoneInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
