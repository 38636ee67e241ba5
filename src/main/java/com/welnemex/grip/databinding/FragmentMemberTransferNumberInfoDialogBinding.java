/*
 * Wraps the member-transfer-number info dialog layout, which has no named child views, so the
 * binding holds only its LinearLayout root; inflate creates the tree and bind wraps it.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

public final class FragmentMemberTransferNumberInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMemberTransferNumberInfoDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberTransferNumberInfoDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberTransferNumberInfoDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_transfer_number_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberTransferNumberInfoDialogBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. This check makes a null root fail with a
    // NullPointerException whose message is rootView, instead of storing the null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here. The only requirement is a LinearLayout root; any other type
    // makes the cast throw ClassCastException.
    return new FragmentMemberTransferNumberInfoDialogBinding((LinearLayout) rootView);
  }
}
