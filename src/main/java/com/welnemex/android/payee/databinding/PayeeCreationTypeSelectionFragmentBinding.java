/*
 * Binds the type-selection screen, whose root is kept as a plain View and whose one named child is
 * itself bound by PayeeCreationTypeSelectionFragmentContentBinding. bind finds that child by ID,
 * hands it to the content binding's bind, and wraps both in one instance. A missing child ends in
 * a NullPointerException naming the missing ID.
 */
package com.welnemex.android.payee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.payee.R;

public final class PayeeCreationTypeSelectionFragmentBinding implements ViewBinding {
  /**
   * Held as a plain View, not a specific layout class, so bind does no cast on the root and
   * accepts a root of any class.
   */
  @NonNull
  private final View rootView;

  /**
   * Nested binding whose own bind has already checked header_text and selection_list, so those
   * views can be reached through it with no further checks.
   */
  @NonNull
  public final PayeeCreationTypeSelectionFragmentContentBinding selectionListContent;

  private PayeeCreationTypeSelectionFragmentBinding(@NonNull View rootView,
      @NonNull PayeeCreationTypeSelectionFragmentContentBinding selectionListContent) {
    this.rootView = rootView;
    this.selectionListContent = selectionListContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayeeCreationTypeSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayeeCreationTypeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payee_creation_type_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayeeCreationTypeSelectionFragmentBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the one not found.
    int id;
    missingId: {
      id = R.id.selection_list_content;
      View selectionListContent = ViewBindings.findChildViewById(rootView, id);
      if (selectionListContent == null) {
        break missingId;
      }
      // Errors from the nested bind pass through unchanged, so they name the inner missing ID,
      // such as header_text, rather than selection_list_content.
      PayeeCreationTypeSelectionFragmentContentBinding binding_selectionListContent = PayeeCreationTypeSelectionFragmentContentBinding.bind(selectionListContent);

      return new PayeeCreationTypeSelectionFragmentBinding(rootView, binding_selectionListContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
