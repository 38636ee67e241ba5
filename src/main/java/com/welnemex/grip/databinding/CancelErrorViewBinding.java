/*
 * Wraps the cancel_error_view layout, whose root is an ErrorBannerView with no child views bound.
 * The binding only gives typed access to that root through getRoot().
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.ErrorBannerView;

public final class CancelErrorViewBinding implements ViewBinding {
  @NonNull
  private final ErrorBannerView rootView;

  private CancelErrorViewBinding(@NonNull ErrorBannerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ErrorBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cancel_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelErrorViewBinding bind(@NonNull View rootView) {
    // A cast of null would not fail, so this check is what keeps getRoot() from ever returning
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an ErrorBannerView.
    return new CancelErrorViewBinding((ErrorBannerView) rootView);
  }
}
