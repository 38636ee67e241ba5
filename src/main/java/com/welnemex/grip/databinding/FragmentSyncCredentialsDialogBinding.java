/*
 * Binds the fragment_sync_credentials_dialog layout: a LinearLayout root holding six required
 * views, namely two TextViews, an InstitutionLogoView, a TextInputLayout, a TextInputEditText and
 * a CallToActionStatefulButton. Both inflate overloads end in bind, which can also be called
 * directly on a tree inflated elsewhere. bind checks the six ids in field order and builds the
 * object only when all are present, so every public field is non-null after construction.
 * Otherwise it throws with the first missing id's resource name.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionStatefulButton;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.institution.InstitutionLogoView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is a final reference set once by the private constructor, so a binding always points
 * at the views found when bind ran.
 */
public final class FragmentSyncCredentialsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorBanner;

  @NonNull
  public final InstitutionLogoView institutionLogo;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final CallToActionStatefulButton submit;

  @NonNull
  public final TextView text;

  private FragmentSyncCredentialsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorBanner, @NonNull InstitutionLogoView institutionLogo,
      @NonNull TextInputLayout password, @NonNull TextInputEditText passwordEditText,
      @NonNull CallToActionStatefulButton submit, @NonNull TextView text) {
    this.rootView = rootView;
    this.errorBanner = errorBanner;
    this.institutionLogo = institutionLogo;
    this.password = password;
    this.passwordEditText = passwordEditText;
    this.submit = submit;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyncCredentialsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): without a parent, no layout params are generated for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyncCredentialsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's LinearLayout root rather
    // than the parent, which is what bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_sync_credentials_dialog, parent, false);
    // A true flag with a null parent fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncCredentialsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.error_banner;
      TextView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.institution_logo;
      InstitutionLogoView institutionLogo = ViewBindings.findChildViewById(rootView, id);
      if (institutionLogo == null) {
        break missingId;
      }

      // The TextInputLayout and the TextInputEditText are separate required lookups, each searched
      // from the root, so a layout that drops either one fails bind.
      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.submit;
      CallToActionStatefulButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSyncCredentialsDialogBinding((LinearLayout) rootView, errorBanner,
          institutionLogo, password, passwordEditText, submit, text);
    }
    // If both password and password_edit_text were missing, only password is reported, since the
    // break happens at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
