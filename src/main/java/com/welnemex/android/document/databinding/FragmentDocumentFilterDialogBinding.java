/*
 * Binds the fragment_document_filter_dialog layout, a ConstraintLayout root with an apply
 * MaterialButton, a clear-all MaterialButton, a RecyclerView with id filters_list and a title
 * TextView. inflate builds the tree and passes it to bind, which looks up the four children in a
 * fixed order. bind returns the binding once all four are found. The first absent child ends the
 * lookup with a NullPointerException naming its resource, so no binding is built with a null
 * field.
 */
package com.welnemex.android.document.databinding;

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

import com.welnemex.android.document.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentDocumentFilterDialogBinding implements ViewBinding {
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

  private FragmentDocumentFilterDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDocumentFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from it. The explicit
    // addView attaches it when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_document_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentFilterDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups sets which id the exception reports: apply_button first, then
      // clear_all_button, filters_list and title.
      id = R.id.apply_button;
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentDocumentFilterDialogBinding((ConstraintLayout) rootView, applyButton,
          clearAllButton, filtersList, title);
    }
    // getResourceName expands the failed id into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
