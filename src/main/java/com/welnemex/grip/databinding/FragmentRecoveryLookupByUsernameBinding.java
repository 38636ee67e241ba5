/*
 * Binds the username-based recovery lookup layout, a ScrollView root, to typed references for nine
 * child views: username and email fields each with its TextInputLayout, an error banner, a header,
 * a footer button and two other buttons. Both inflate overloads feed the root into bind. bind
 * finds every child by id before building the object, so each public field is non-null in any
 * instance it returns.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.android.signin.view.SignInHeaderView;
import com.welnemex.grip.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRecoveryLookupByUsernameBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final SignInErrorView errorBanner;

  @NonNull
  public final SignInHeaderView header;

  @NonNull
  public final MaterialButton needHelpButton;

  @NonNull
  public final BodyFooterButtonView next;

  @NonNull
  public final MaterialButton tryAnotherWayButton;

  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final TextInputLayout usernameLayout;

  private FragmentRecoveryLookupByUsernameBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailLayout,
      @NonNull SignInErrorView errorBanner, @NonNull SignInHeaderView header,
      @NonNull MaterialButton needHelpButton, @NonNull BodyFooterButtonView next,
      @NonNull MaterialButton tryAnotherWayButton, @NonNull TextInputEditText username,
      @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.email = email;
    this.emailLayout = emailLayout;
    this.errorBanner = errorBanner;
    this.header = header;
    this.needHelpButton = needHelpButton;
    this.next = next;
    this.tryAnotherWayButton = tryAnotherWayButton;
    this.username = username;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no container layout params and stays detached; the caller
   * must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentRecoveryLookupByUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryLookupByUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the new root rather than the parent. The
    // explicit addView then attaches it when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_recovery_lookup_by_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, email first and username_layout last. The first id found missing
   * is the one reported, even if later ones are missing too.
   */
  @NonNull
  public static FragmentRecoveryLookupByUsernameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out here with id still holding that lookup's id.
    missingId: {
      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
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

      id = R.id.need_help_button;
      MaterialButton needHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (needHelpButton == null) {
        break missingId;
      }

      id = R.id.next;
      BodyFooterButtonView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.try_another_way_button;
      MaterialButton tryAnotherWayButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAnotherWayButton == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_layout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ScrollView, after all children
      // have been found.
      return new FragmentRecoveryLookupByUsernameBinding((ScrollView) rootView, email, emailLayout,
          errorBanner, header, needHelpButton, next, tryAnotherWayButton, username, usernameLayout);
    }
    // Example: a layout lacking both email_layout and username yields a message naming
    // email_layout, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
