/*
 * Binds the transfer class option row layout. Its root is a TransferClassOptionRowView, so the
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
import com.welnemex.grip.transfer.interactive.TransferClassOptionRowView;

public final class TransferClassOptionRowViewBinding implements ViewBinding {
  @NonNull
  private final TransferClassOptionRowView rootView;

  private TransferClassOptionRowViewBinding(@NonNull TransferClassOptionRowView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TransferClassOptionRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferClassOptionRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row is inflated without layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferClassOptionRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transfer_class_option_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferClassOptionRowViewBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException naming rootView, rather than failing later in the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TransferClassOptionRowView throws ClassCastException.
    return new TransferClassOptionRowViewBinding((TransferClassOptionRowView) rootView);
  }
}
