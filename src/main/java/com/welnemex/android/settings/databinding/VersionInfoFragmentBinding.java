/*
 * Exposes the version_info_fragment layout, whose root is itself the ComposeView, as both getRoot
 * and composeLicensesView. inflate builds it and bind wraps it without any id lookups. bind fails
 * only on a null view or a root of another type.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.settings.R;

public final class VersionInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeLicensesView;

  private VersionInfoFragmentBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeLicensesView) {
    this.rootView = rootView;
    this.composeLicensesView = composeLicensesView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than parent because attachToRoot is false. addView
    // attaches it on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.version_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionInfoFragmentBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the one explicit failure, and its message is the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ComposeView.
    ComposeView composeLicensesView = (ComposeView) rootView;

    return new VersionInfoFragmentBinding((ComposeView) rootView, composeLicensesView);
  }
}
