/*
 * Wraps the institution-location progress layout, whose root is a ProgressBar from the shared
 * widget package. With no child views, bind only checks for null and casts the root, which is the
 * binding's only state.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.grip.R;

public final class InstitutionLocationProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private InstitutionLocationProgressBarBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static InstitutionLocationProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstitutionLocationProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.institution_location_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstitutionLocationProgressBarBinding bind(@NonNull View rootView) {
    // The cast alone would let null through and build a binding whose getRoot returns null, so
    // null is rejected here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not that ProgressBar class, for instance the
    // platform widget of the same simple name.
    return new InstitutionLocationProgressBarBinding((ProgressBar) rootView);
  }
}
