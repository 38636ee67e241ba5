/*
 * Binds the autocomplete list item layout, whose root is a single TextView with no child lookups.
 * inflate creates it detached and optionally adds it to a parent, and bind wraps the cast root.
 */
package com.welnemex.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnemex.android.common.ui.R;

/**
 * View binding for the {@code R.layout.item_autocomplete_list} layout.
 */
public final class ItemAutocompleteListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemAutocompleteListBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutocompleteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutocompleteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_autocomplete_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocompleteListBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView"; without this check the cast of null
    // would succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new ItemAutocompleteListBinding((TextView) rootView);
  }
}
