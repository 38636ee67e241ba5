/*
 * Binds the views of the enrollment layout to typed fields so callers can read them without their
 * own lookups. A caller either inflates the layout through one of the inflate overloads or hands
 * an already inflated root to bind, and both paths end in bind. bind looks up each of the six
 * required children by id and builds the binding only after all of them are found. The root must
 * be a ScrollView, and a missing child stops construction with an exception that names the absent
 * id.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.auth.R;
import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.android.signin.view.SignInHeaderView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TwoFactorSymantecEnrollmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SignInErrorView errorBanner;

  @NonNull
  public final SignInHeaderView header;

  @NonNull
  public final MaterialButton needHelpButton;

  @NonNull
  public final BodyFooterButtonView nextButton;

  @NonNull
  public final TextInputLayout serialNumberContainer;

  @NonNull
  public final TextInputEditText serialNumberEditText;

  private TwoFactorSymantecEnrollmentBinding(@NonNull ScrollView rootView,
      @NonNull SignInErrorView errorBanner, @NonNull SignInHeaderView header,
      @NonNull MaterialButton needHelpButton, @NonNull BodyFooterButtonView nextButton,
      @NonNull TextInputLayout serialNumberContainer,
      @NonNull TextInputEditText serialNumberEditText) {
    this.rootView = rootView;
    this.errorBanner = errorBanner;
    this.header = header;
    this.needHelpButton = needHelpButton;
    this.nextButton = nextButton;
    this.serialNumberContainer = serialNumberContainer;
    this.serialNumberEditText = serialNumberEditText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorSymantecEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view gets no layout params from a parent and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorSymantecEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so that inflate returns the layout root rather
    // than the parent, while a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.two_factor_symantec_enrollment, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorSymantecEnrollmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: any failed lookup breaks straight to the error path below and skips the
    // constructor call.
    missingId: {
      id = R.id.error_banner;
      // Lookups run in this fixed order, so when several views are absent only the first one is
      // reported; with both header and next_button gone, the message names header.
      SignInErrorView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.header;
      SignInHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.need_help_button;
      MaterialButton needHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (needHelpButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      BodyFooterButtonView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.serial_number_container;
      TextInputLayout serialNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberContainer == null) {
        break missingId;
      }

      id = R.id.serial_number_edit_text;
      TextInputEditText serialNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberEditText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, and the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new TwoFactorSymantecEnrollmentBinding((ScrollView) rootView, errorBanner, header,
          needHelpButton, nextButton, serialNumberContainer, serialNumberEditText);
    }
    // Turns the numeric id into its full resource name, such as package:id/header, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
