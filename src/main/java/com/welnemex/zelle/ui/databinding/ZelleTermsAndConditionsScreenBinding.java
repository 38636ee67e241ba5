/*
 * Binding for a layout with a ConstraintLayout root and no referenced children, so it stores only
 * the root. inflate always inflates detached and then optionally calls addView, leaving the null
 * check and the cast to bind.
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

public final class ZelleTermsAndConditionsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ZelleTermsAndConditionsScreenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleTermsAndConditionsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleTermsAndConditionsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zelle_terms_and_conditions_screen, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleTermsAndConditionsScreenBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so null is rejected explicitly; a non-null root that is
    // not a ConstraintLayout throws ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZelleTermsAndConditionsScreenBinding((ConstraintLayout) rootView);
  }
}
