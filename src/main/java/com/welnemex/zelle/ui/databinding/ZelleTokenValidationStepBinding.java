/*
 * Wraps the root of the token validation step layout, cast to ConstraintLayout, with no child
 * views looked up. inflate without a parent delegates to the three-argument form, which ends in
 * bind.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnemex.zelle.ui.R;

public final class ZelleTokenValidationStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ZelleTokenValidationStepBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleTokenValidationStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleTokenValidationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so parent only supplies LayoutParams. The adding is done below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zelle_token_validation_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleTokenValidationStepBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new ZelleTokenValidationStepBinding((ConstraintLayout) rootView);
  }
}
