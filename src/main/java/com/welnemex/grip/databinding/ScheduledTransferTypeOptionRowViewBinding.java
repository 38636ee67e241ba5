/*
 * Binds the scheduled transfer type option row layout. Its root is a
 * ScheduledTransferTypeOptionRowView, so the binding holds just that root and no child fields.
 * Both inflate overloads end in bind, which null-checks the root and casts it.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferTypeOptionRowView;

public final class ScheduledTransferTypeOptionRowViewBinding implements ViewBinding {
  @NonNull
  private final ScheduledTransferTypeOptionRowView rootView;

  private ScheduledTransferTypeOptionRowViewBinding(
      @NonNull ScheduledTransferTypeOptionRowView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScheduledTransferTypeOptionRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduledTransferTypeOptionRowViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduledTransferTypeOptionRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets LayoutInflater give the row the parent's layout
    // params. A true attachToParent then needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.scheduled_transfer_type_option_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduledTransferTypeOptionRowViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new ScheduledTransferTypeOptionRowViewBinding((ScheduledTransferTypeOptionRowView) rootView);
  }
}
