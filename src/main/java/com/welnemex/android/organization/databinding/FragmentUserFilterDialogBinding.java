/*
 * Binds the views of the user filter dialog layout into typed public fields: two MaterialButtons,
 * a RecyclerView and a TextView. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up each required ID and builds the binding only when all four are present.
 * Otherwise it throws a NullPointerException naming the first missing resource.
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

public final class FragmentUserFilterDialogBinding implements ViewBinding {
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

  /**
   * Only bind calls this, once every lookup has succeeded. The two MaterialButton parameters share
   * a type, so swapping applyButton and clearAllButton at the call site would still compile.
   */
  private FragmentUserFilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull MaterialButton clearAllButton,
      @NonNull RecyclerView filtersList, @NonNull TextView title) {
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
  public static FragmentUserFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root stays detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and attaches by hand below. This way bind gets the
    // inflated root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_user_filter_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFilterDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID leaves the block
    // and is reported below.
    int id;
    missingId: {
      id = R.id.apply_button;
      // findChildViewById is generic, so the cast to MaterialButton happens at this assignment. A
      // view of another class under this ID throws ClassCastException instead of breaking out of
      // the block.
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.clear_all_button;
      MaterialButton clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.filters_list;
      RecyclerView filtersList = ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The lookup order above decides which ID is reported when several are missing. With both
      // filters_list and title absent, the message names filters_list, because it is checked
      // first.
      return new FragmentUserFilterDialogBinding((ConstraintLayout) rootView, applyButton,
          clearAllButton, filtersList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
