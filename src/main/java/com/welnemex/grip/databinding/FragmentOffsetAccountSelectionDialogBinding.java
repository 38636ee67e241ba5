/*
 * Exposes the offset-account selection dialog layout: a LinearLayout root holding an account
 * RecyclerView and a title TextView. inflate builds the tree and passes it to bind, which looks up
 * account_selection and then selection_title below the root. The private constructor runs only
 * when both exist; otherwise bind throws, naming the absent id.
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

public final class FragmentOffsetAccountSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountSelection;

  @NonNull
  public final TextView selectionTitle;

  private FragmentOffsetAccountSelectionDialogBinding(@NonNull LinearLayout rootView,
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
  public static FragmentOffsetAccountSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffsetAccountSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached yet; the next step adds it to parent only when asked to.
    View root = inflater.inflate(R.layout.fragment_offset_account_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffsetAccountSelectionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_selection;
      RecyclerView accountSelection = ViewBindings.findChildViewById(rootView, id);
      if (accountSelection == null) {
        break missingId;
      }

      // This point is reached only after account_selection was found. If selection_title is then
      // absent, the exception names selection_title; a layout missing both views reports
      // account_selection.
      id = R.id.selection_title;
      TextView selectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectionTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentOffsetAccountSelectionDialogBinding((LinearLayout) rootView,
          accountSelection, selectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
