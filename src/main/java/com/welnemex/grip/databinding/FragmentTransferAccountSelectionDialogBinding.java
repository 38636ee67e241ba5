/*
 * Binds the fragment_transfer_account_selection_dialog layout, a LinearLayout root holding a
 * RecyclerView and a TextView. inflate passes the tree to bind, which checks account_selection
 * before selection_title and throws naming whichever one is missing first.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class FragmentTransferAccountSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountSelection;

  @NonNull
  public final TextView selectionTitle;

  private FragmentTransferAccountSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountSelection, @NonNull TextView selectionTitle) {
    this.rootView = rootView;
    this.accountSelection = accountSelection;
    this.selectionTitle = selectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferAccountSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferAccountSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when a parent is given;
    // the parent only supplies layout params, and attachment follows below.
    View root = inflater.inflate(R.layout.fragment_transfer_account_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferAccountSelectionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Each lookup searches below the root, not the root itself, so a root carrying this id would
      // not satisfy it.
      id = R.id.account_selection;
      RecyclerView accountSelection = ViewBindings.findChildViewById(rootView, id);
      if (accountSelection == null) {
        break missingId;
      }

      id = R.id.selection_title;
      TextView selectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTransferAccountSelectionDialogBinding((LinearLayout) rootView,
          accountSelection, selectionTitle);
    }
    // For instance, a layout that has account_selection but lacks selection_title ends here with
    // id set to selection_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
