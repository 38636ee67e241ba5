/*
 * Binds the zelle_item_contact_search layout, a ConstraintLayout row with a search icon, an
 * editable search term, an action icon and a bottom divider. inflate creates the views and passes
 * the root to bind, which finds the four children and builds the immutable holder. A child that
 * cannot be found produces a NullPointerException naming its resource.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;

public final class ZelleItemContactSearchBinding implements ViewBinding {
  /**
   * Unlike the card rows, this root is a ConstraintLayout, and bind casts to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView searchIcon;

  /**
   * An EditText, so callers can read and change the typed search text through this field.
   */
  @NonNull
  public final EditText searchTerm;

  private ZelleItemContactSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionIcon, @NonNull View bottomDivider, @NonNull ImageView searchIcon,
      @NonNull EditText searchTerm) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.bottomDivider = bottomDivider;
    this.searchIcon = searchIcon;
    this.searchTerm = searchTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemContactSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemContactSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The view is added only when attachToParent
    // is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.zelle_item_contact_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemContactSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The resource ids are snake_case while the fields are camelCase, so a failure message shows
    // names such as bottom_divider, not the field name. Order: action_icon, bottom_divider,
    // search_icon, search_term.
    missingId: {
      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_term;
      // A view with the search_term id that is not an EditText throws ClassCastException at this
      // assignment.
      EditText searchTerm = ViewBindings.findChildViewById(rootView, id);
      if (searchTerm == null) {
        break missingId;
      }

      return new ZelleItemContactSearchBinding((ConstraintLayout) rootView, actionIcon, bottomDivider, searchIcon, searchTerm);
    }
    // getResourceName resolves the last assigned id, the one that was not found, into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
