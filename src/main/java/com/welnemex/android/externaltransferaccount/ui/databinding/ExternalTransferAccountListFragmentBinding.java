/*
 * Wraps the FrameLayout root of the external transfer account list fragment layout, which exposes
 * no child views. Both inflate overloads create the layout and hand it to bind, which checks for
 * null and casts.
 */
package com.welnemex.android.externaltransferaccount.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.welnemex.android.externaltransferaccount.ui.R;

/**
 * A {@link ViewBinding} for external_transfer_account_list_fragment.xml.
 */
public final class ExternalTransferAccountListFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  private ExternalTransferAccountListFragmentBinding(FrameLayout rootView
  ) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ExternalTransferAccountListFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExternalTransferAccountListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToParent false so layout parameters can come from it, while
    // attaching is left to the explicit addView below; a true flag therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.external_transfer_account_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExternalTransferAccountListFragmentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ExternalTransferAccountListFragmentBinding((FrameLayout) rootView);
  }
}
