/*
 * Binds the fragment_account_filter_dialog layout: two MaterialButtons, one RecyclerView and one
 * TextView inside a ConstraintLayout root. inflate creates the layout and hands it to bind. bind
 * looks the children up in the order apply_button, clear_all_button, filters_list, title, stopping
 * at the first one absent. The binding only stores the references; wiring the buttons and the list
 * to behaviour is left to callers.
 */
package com.welnemex.android.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.organization.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAccountFilterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final MaterialButton clearAllButton;

  @NonNull
  public final RecyclerView filtersList;

  @NonNull
  public final TextView title;

  private FragmentAccountFilterDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton applyButton, @NonNull final MaterialButton clearAllButton,
      @NonNull final RecyclerView filtersList, @NonNull final TextView title) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.clearAllButton = clearAllButton;
    this.filtersList = filtersList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountFilterDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountFilterDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is never attached by the inflater. The manual addView below runs only when
    // attachToParent is true, which then requires a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_account_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountFilterDialogBinding bind(@NonNull final View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    // Each null lookup breaks out of this block with id still holding that view's id. For example,
    // if filters_list is missing, the two button lookups succeed and the exception names
    // filters_list. When several views are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.apply_button;
      // The casts here assume the layout's classes: a view with this id of another class throws
      // ClassCastException rather than reaching the missing-id path.
      final MaterialButton applyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.clear_all_button;
      final MaterialButton clearAllButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.filters_list;
      final RecyclerView filtersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      // title is the last lookup, so reaching the return means all four views were found.
      id = R.id.title;
      final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root.
      return new FragmentAccountFilterDialogBinding((ConstraintLayout) rootView, applyButton,
          clearAllButton, filtersList, title);
    }
    // getResourceName turns the integer id into a package:type/entry name for the error message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
