/*
 * Binds the passcode-creation layout, whose root is a ScrollView, to five typed child views: a
 * circles container, an error view, a logo image, a header text and a number pad. inflate creates
 * the layout and passes its root to bind. bind looks up the five ids in that order and either
 * returns a binding built by the private constructor or throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.passcode.NumberPad;
import com.welnemex.grip.widget.passcode.PasscodeCirclesContainerView;

public final class FragmentCreatePasscodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PasscodeCirclesContainerView circlesContainer;

  @NonNull
  public final SignInErrorView errorView;

  /**
   * Typed as a plain ImageView, so any ImageView subclass placed at institution_logo satisfies the
   * lookup.
   */
  @NonNull
  public final ImageView institutionLogo;

  @NonNull
  public final TextView passcodeHeader;

  @NonNull
  public final NumberPad passcodeNumberpad;

  private FragmentCreatePasscodeBinding(@NonNull ScrollView rootView,
      @NonNull PasscodeCirclesContainerView circlesContainer, @NonNull SignInErrorView errorView,
      @NonNull ImageView institutionLogo, @NonNull TextView passcodeHeader,
      @NonNull NumberPad passcodeNumberpad) {
    this.rootView = rootView;
    this.circlesContainer = circlesContainer;
    this.errorView = errorView;
    this.institutionLogo = institutionLogo;
    this.passcodeHeader = passcodeHeader;
    this.passcodeNumberpad = passcodeNumberpad;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attachToRoot false keeps the return value as the
    // layout's own root. Attaching then happens below, which requires a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.fragment_create_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePasscodeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the lookup that failed, so the message after the
    // block names that exact view.
    missingId: {
      id = R.id.circles_container;
      PasscodeCirclesContainerView circlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (circlesContainer == null) {
        break missingId;
      }

      id = R.id.error_view;
      SignInErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.institution_logo;
      ImageView institutionLogo = ViewBindings.findChildViewById(rootView, id);
      if (institutionLogo == null) {
        break missingId;
      }

      id = R.id.passcode_header;
      TextView passcodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (passcodeHeader == null) {
        break missingId;
      }

      id = R.id.passcode_numberpad;
      NumberPad passcodeNumberpad = ViewBindings.findChildViewById(rootView, id);
      if (passcodeNumberpad == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all five lookups succeed. A root of another type
      // therefore throws ClassCastException here instead of the missing-view NullPointerException.
      return new FragmentCreatePasscodeBinding((ScrollView) rootView, circlesContainer, errorView,
          institutionLogo, passcodeHeader, passcodeNumberpad);
    }
    // Only the first missing id in lookup order is reported. For example, if circles_container is
    // absent, nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
