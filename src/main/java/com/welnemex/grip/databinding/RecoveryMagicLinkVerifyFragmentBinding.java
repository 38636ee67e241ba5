/*
 * Wraps a layout that has only a FrameLayout root and no bound children, so bind just checks for
 * null and casts.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

public final class RecoveryMagicLinkVerifyFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RecoveryMagicLinkVerifyFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoveryMagicLinkVerifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoveryMagicLinkVerifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.recovery_magic_link_verify_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoveryMagicLinkVerifyFragmentBinding bind(@NonNull View rootView) {
    // There are no child lookups that would otherwise touch rootView, so this explicit check is
    // what turns null into a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new RecoveryMagicLinkVerifyFragmentBinding((FrameLayout) rootView);
  }
}
