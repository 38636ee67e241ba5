/*
 * Binds the alert progress layout, whose root is a single ProgressView exposed both as the root
 * and as payeeListProgressView. inflate creates it unattached, adds it to parent only when
 * attachToParent is true, and binds it without any ID lookups.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.grip.R;

public final class ViewAlertProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressView rootView;

  @NonNull
  public final ProgressView payeeListProgressView;

  private ViewAlertProgressBinding(@NonNull ProgressView rootView,
      @NonNull ProgressView payeeListProgressView) {
    this.rootView = rootView;
    this.payeeListProgressView = payeeListProgressView;
  }

  @Override
  @NonNull
  public ProgressView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.view_alert_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the field's view; a root that is not a ProgressView throws
    // ClassCastException.
    ProgressView payeeListProgressView = (ProgressView) rootView;

    return new ViewAlertProgressBinding((ProgressView) rootView, payeeListProgressView);
  }
}
