/*
 * Wraps the payee-list filter header row: a CardSectionView holding a search text field inside its
 * TextInputLayout, a close-search icon and a filter image. Instances come only from bind, called
 * directly or through inflate. bind requires all four views and otherwise throws with the first
 * missing ID.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.common.ui.widget.ThemableIconImageView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.payment.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RowPayeeListFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final ThemableIconImageView closeSearch;

  @NonNull
  public final ThemableImageView filter;

  @NonNull
  public final TextInputLayout searchInputLayout;

  /**
   * Both the input layout and its inner edit text are exposed. They are looked up separately, so
   * each must carry its own ID in the layout.
   */
  @NonNull
  public final TextInputEditText searchInputText;

  private RowPayeeListFilterHeaderBinding(@NonNull CardSectionView rootView,
      @NonNull ThemableIconImageView closeSearch, @NonNull ThemableImageView filter,
      @NonNull TextInputLayout searchInputLayout, @NonNull TextInputEditText searchInputText) {
    this.rootView = rootView;
    this.closeSearch = closeSearch;
    this.filter = filter;
    this.searchInputLayout = searchInputLayout;
    this.searchInputText = searchInputText;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPayeeListFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPayeeListFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the CardSectionView root, not parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.row_payee_list_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPayeeListFilterHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close_search, filter, search_input_layout, then search_input_text. The first
    // null stops the rest, and id is left holding that view's ID for the message below.
    missingId: {
      id = R.id.close_search;
      ThemableIconImageView closeSearch = ViewBindings.findChildViewById(rootView, id);
      if (closeSearch == null) {
        break missingId;
      }

      id = R.id.filter;
      ThemableImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.search_input_layout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.search_input_text;
      TextInputEditText searchInputText = ViewBindings.findChildViewById(rootView, id);
      if (searchInputText == null) {
        break missingId;
      }

      // The root is cast to CardSectionView only after all four children are found.
      return new RowPayeeListFilterHeaderBinding((CardSectionView) rootView, closeSearch, filter,
          searchInputLayout, searchInputText);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
