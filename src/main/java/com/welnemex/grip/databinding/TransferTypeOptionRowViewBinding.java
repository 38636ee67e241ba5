/*
 * Binds the transfer type option row layout. Its root is a TransferTypeOptionRowView, so the
 * binding holds only that root. Both inflate overloads end in bind, which null-checks the root and
 * casts it.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.transfer.interactive.TransferTypeOptionRowView;

public final class TransferTypeOptionRowViewBinding implements ViewBinding {
  @NonNull
  private final TransferTypeOptionRowView rootView;

  private TransferTypeOptionRowViewBinding(@NonNull TransferTypeOptionRowView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TransferTypeOptionRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferTypeOptionRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferTypeOptionRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Whether the row joins parent is decided by
    // attachToParent below, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.transfer_type_option_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferTypeOptionRowViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the layout; a different root class throws ClassCastException.
    return new TransferTypeOptionRowViewBinding((TransferTypeOptionRowView) rootView);
  }
}
