/*
 * Binds the password reset layout, a ScrollView root, to eleven typed child views. These are a
 * card container, an editing section, an error banner, a header, a progress view, the new password
 * field, a password rules list with its toggle button, an update button and a user name text.
 * inflate produces the root and delegates to bind. bind finds each child by id and builds the
 * object only when all are present; otherwise it throws with the missing id's resource name.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.android.signin.view.SignInHeaderView;
import com.welnemex.grip.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRecoveryPasswordResetBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final LinearLayout editing;

  @NonNull
  public final SignInErrorView errorBanner;

  @NonNull
  public final SignInHeaderView header;

  @NonNull
  public final ProgressView loading;

  /**
   * Holds the TextInputLayout wrapper. The editable text itself is reached through
   * newPasswordEditText, which bind looks up under a separate id.
   */
  @NonNull
  public final TextInputLayout newPassword;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  /**
   * Stored as found; bind sets no adapter on it, so filling the list is left to the caller.
   */
  @NonNull
  public final RecyclerView passwordRules;

  @NonNull
  public final Button passwordRulesToggle;

  @NonNull
  public final BodyFooterButtonView update;

  @NonNull
  public final TextView userName;

  /**
   * Stores the views bind found, in the same order as its argument list.
   */
  private FragmentRecoveryPasswordResetBinding(@NonNull ScrollView rootView,
      @NonNull CardView container, @NonNull LinearLayout editing,
      @NonNull SignInErrorView errorBanner, @NonNull SignInHeaderView header,
      @NonNull ProgressView loading, @NonNull TextInputLayout newPassword,
      @NonNull TextInputEditText newPasswordEditText, @NonNull RecyclerView passwordRules,
      @NonNull Button passwordRulesToggle, @NonNull BodyFooterButtonView update,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.container = container;
    this.editing = editing;
    this.errorBanner = errorBanner;
    this.header = header;
    this.loading = loading;
    this.newPassword = newPassword;
    this.newPasswordEditText = newPasswordEditText;
    this.passwordRules = passwordRules;
    this.passwordRulesToggle = passwordRulesToggle;
    this.update = update;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, giving a detached root.
   */
  @NonNull
  public static FragmentRecoveryPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params for that container. Attaching
    // is deferred to addView, so the value handed to bind is always the inflated root; addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recovery_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves eleven ids in order, container first and user_name last. id is overwritten before
   * each lookup, so a failure leaves the failing id in it for the message.
   */
  @NonNull
  public static FragmentRecoveryPasswordResetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.editing;
      LinearLayout editing = ViewBindings.findChildViewById(rootView, id);
      if (editing == null) {
        break missingId;
      }

      id = R.id.error_banner;
      SignInErrorView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.header;
      SignInHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextInputLayout newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_edit_text;
      TextInputEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.password_rules;
      // A null result means nothing beneath the root carries this id, which sends control to the
      // exception below.
      RecyclerView passwordRules = ViewBindings.findChildViewById(rootView, id);
      if (passwordRules == null) {
        break missingId;
      }

      id = R.id.password_rules_toggle;
      Button passwordRulesToggle = ViewBindings.findChildViewById(rootView, id);
      if (passwordRulesToggle == null) {
        break missingId;
      }

      id = R.id.update;
      BodyFooterButtonView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only with every local non-null. The ScrollView cast fails with ClassCastException
      // if the root has another type.
      return new FragmentRecoveryPasswordResetBinding((ScrollView) rootView, container, editing,
          errorBanner, header, loading, newPassword, newPasswordEditText, passwordRules,
          passwordRulesToggle, update, userName);
    }
    // Example: if password_rules and update are both absent, password_rules comes first in the
    // lookup order, so it alone is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
