/*
 * Holds typed references to the root LinearLayout of the two_factor_external_app_nickname_fragment
 * layout and its four required children. These are a header TextView, a BodyFooterButtonView, and
 * a TextInputLayout with its TextInputEditText. inflate builds the tree and bind resolves each
 * child by id, throwing on the first one absent, so every field of a returned binding is non-null.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.settings.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TwoFactorExternalAppNicknameFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final BodyFooterButtonView nextButton;

  @NonNull
  public final TextInputLayout nicknameContainer;

  @NonNull
  public final TextInputEditText nicknameEditText;

  private TwoFactorExternalAppNicknameFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView header, @NonNull BodyFooterButtonView nextButton,
      @NonNull TextInputLayout nicknameContainer, @NonNull TextInputEditText nicknameEditText) {
    this.rootView = rootView;
    this.header = header;
    this.nextButton = nextButton;
    this.nicknameContainer = nicknameContainer;
    this.nicknameEditText = nicknameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorExternalAppNicknameFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it has no container layout params until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorExternalAppNicknameFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the inflated root. Attaching is done by
    // addView when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.two_factor_external_app_nickname_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorExternalAppNicknameFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run from header to nickname_edit_text. A null result breaks past the return to the
    // throw, so only the first absent view is named.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.next_button;
      BodyFooterButtonView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nickname_container;
      TextInputLayout nicknameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nicknameContainer == null) {
        break missingId;
      }

      id = R.id.nickname_edit_text;
      TextInputEditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root has another type.
      return new TwoFactorExternalAppNicknameFragmentBinding((LinearLayout) rootView, header,
          nextButton, nicknameContainer, nicknameEditText);
    }
    // Example: a missing nickname_container leaves id at R.id.nickname_container, so the message
    // ends with package:id/nickname_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
