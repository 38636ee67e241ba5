/*
 * Wraps a divider layout that exposes no child views, only its root. inflate creates the view and
 * passes it to bind, which rejects a null root and otherwise wraps it unchanged; no cast is
 * applied, so any View type is accepted as root.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.account.R;

public final class ViewAccountMetaDataDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewAccountMetaDataDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountMetaDataDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountMetaDataDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_account_meta_data_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountMetaDataDividerBinding bind(@NonNull View rootView) {
    // The only check, since there are no required children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewAccountMetaDataDividerBinding(rootView);
  }
}
