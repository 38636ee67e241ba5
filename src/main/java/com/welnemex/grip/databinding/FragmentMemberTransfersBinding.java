/*
 * Wraps the member-transfers layout as a plain View root with no named children, so getRoot is the
 * only way in, and since the root is kept as View no cast happens and any root type is accepted.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

public final class FragmentMemberTransfersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentMemberTransfersBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_transfers, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberTransfersBinding bind(@NonNull View rootView) {
    // A null passed from a Java caller fails here, not later when the stored root is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMemberTransfersBinding(rootView);
  }
}
