/*
 * Binds a dialog layout whose root is itself a ReorderCardDialogView, so the binding is only a
 * typed handle to that view, with no child fields.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.view.card.ReorderCardDialogView;

public final class ReorderCardDialogBinding implements ViewBinding {
  @NonNull
  private final ReorderCardDialogView rootView;

  private ReorderCardDialogBinding(@NonNull ReorderCardDialogView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ReorderCardDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReorderCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReorderCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is the separate addView step below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.reorder_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReorderCardDialogBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only null guard on rootView, and it names the
    // argument in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a ReorderCardDialogView; any other view throws
    // ClassCastException.
    return new ReorderCardDialogBinding((ReorderCardDialogView) rootView);
  }
}
