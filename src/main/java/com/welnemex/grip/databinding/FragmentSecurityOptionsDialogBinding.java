/*
 * Binds layout fragment_security_options_dialog, whose root is itself the only bound view, a
 * SecurityOptionsView. inflate builds the tree and calls bind. bind needs no id lookup and stores
 * the same root object in both rootView and securityQuestions.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.SecurityOptionsView;

public final class FragmentSecurityOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final SecurityOptionsView rootView;

  @NonNull
  public final SecurityOptionsView securityQuestions;

  private FragmentSecurityOptionsDialogBinding(@NonNull SecurityOptionsView rootView,
      @NonNull SecurityOptionsView securityQuestions) {
    this.rootView = rootView;
    this.securityQuestions = securityQuestions;
  }

  @Override
  @NonNull
  public SecurityOptionsView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_security_options_dialog, parent, false);
    // parent must be non-null when attachToParent is true. Attaching here rather than through the
    // inflater keeps the layout root, not parent, as the view passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityOptionsDialogBinding bind(@NonNull View rootView) {
    // With no lookup to fail, this check is the only guard before the casts. A root of another
    // type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SecurityOptionsView securityQuestions = (SecurityOptionsView) rootView;

    return new FragmentSecurityOptionsDialogBinding((SecurityOptionsView) rootView,
        securityQuestions);
  }
}
