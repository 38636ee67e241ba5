/*
 * Wraps the transfer type selection dialog layout, giving typed access to its root LinearLayout
 * and its ScheduledTransferTypeSelectionView. Both inflate overloads end in bind, which resolves
 * the child once so callers never look it up by ID themselves.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferTypeSelectionView;

public final class FragmentTransferTypeSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ScheduledTransferTypeSelectionView typeSelection;

  private FragmentTransferTypeSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContent, @NonNull ScheduledTransferTypeSelectionView typeSelection) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.typeSelection = typeSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferTypeSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferTypeSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, because LayoutInflater returns the
    // parent rather than the new view when it attaches. Passing parent still lets it build
    // matching layout params. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transfer_type_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferTypeSelectionDialogBinding bind(@NonNull View rootView) {
    // dialogContent is the root itself, not a looked-up child, so dialogContent and getRoot()
    // return the same object. A root that is not a LinearLayout fails here with
    // ClassCastException.
    LinearLayout dialogContent = (LinearLayout) rootView;

    ScheduledTransferTypeSelectionView typeSelection = ViewBindings.findChildViewById(rootView, R.id.type_selection);
    if (typeSelection == null) {
      String missingId = rootView.getResources().getResourceName(R.id.type_selection);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentTransferTypeSelectionDialogBinding((LinearLayout) rootView, dialogContent,
        typeSelection);
  }
}
