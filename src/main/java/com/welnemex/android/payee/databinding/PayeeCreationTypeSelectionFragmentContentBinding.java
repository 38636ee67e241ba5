/*
 * Binds the content of the type-selection screen: a LinearLayout root with a header TextView and a
 * RecyclerView. Either inflate overload leads to bind, which looks up both children by ID in order
 * and builds the binding, or throws naming the first one missing.
 * PayeeCreationTypeSelectionFragmentBinding reuses this bind on its selection_list_content child,
 * so the same checks apply when the content is nested.
 */
package com.welnemex.android.payee.databinding;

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

import com.welnemex.android.payee.R;

public final class PayeeCreationTypeSelectionFragmentContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView selectionList;

  private PayeeCreationTypeSelectionFragmentContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerText, @NonNull RecyclerView selectionList) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.selectionList = selectionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayeeCreationTypeSelectionFragmentContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayeeCreationTypeSelectionFragmentContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards, so the returned root is the layout's own
    // LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.payee_creation_type_selection_fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayeeCreationTypeSelectionFragmentContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first miss, id holds the missing one.
    int id;
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Reached only if header_text was found, so when both views are missing the error names
      // header_text, the first one checked.
      id = R.id.selection_list;
      RecyclerView selectionList = ViewBindings.findChildViewById(rootView, id);
      if (selectionList == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found; a root of another class
      // throws ClassCastException here.
      return new PayeeCreationTypeSelectionFragmentContentBinding((LinearLayout) rootView,
          headerText, selectionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
