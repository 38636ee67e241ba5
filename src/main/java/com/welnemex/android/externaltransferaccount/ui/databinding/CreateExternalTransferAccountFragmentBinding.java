/*
 * Holds the ScrollView root of create_external_transfer_account_fragment, either inflated here or
 * handed to bind as an existing view. The binding exposes no child views, only the root.
 */
package com.welnemex.android.externaltransferaccount.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.externaltransferaccount.ui.R;

public final class CreateExternalTransferAccountFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private CreateExternalTransferAccountFragmentBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateExternalTransferAccountFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateExternalTransferAccountFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new ScrollView rather than parent, and parent, when
    // given, only supplies layout params; addView then does the attaching, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.create_external_transfer_account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateExternalTransferAccountFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new CreateExternalTransferAccountFragmentBinding((ScrollView) rootView);
  }
}
