/*
 * Binds the transfer account option row layout. Its root is a TransferAccountOptionRowView, so the
 * binding carries only that root. Both inflate overloads end in bind, which null-checks the root
 * and casts it.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.transfer.interactive.TransferAccountOptionRowView;

public final class TransferAccountOptionRowViewBinding implements ViewBinding {
  @NonNull
  private final TransferAccountOptionRowView rootView;

  private TransferAccountOptionRowViewBinding(@NonNull TransferAccountOptionRowView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TransferAccountOptionRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferAccountOptionRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferAccountOptionRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent without attaching, so it takes the parent's layout
    // params. When attachToParent is true, the row is added to parent next, and parent must not be
    // null.
    View root = inflater.inflate(R.layout.transfer_account_option_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferAccountOptionRowViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root class throws ClassCastException.
    return new TransferAccountOptionRowViewBinding((TransferAccountOptionRowView) rootView);
  }
}
