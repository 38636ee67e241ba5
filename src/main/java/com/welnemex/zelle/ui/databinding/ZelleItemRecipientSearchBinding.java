/*
 * Binds a search-bar layout: a ConstraintLayout root holding two ImageViews, an EditText for input
 * and a plain View used as a divider. Both inflate overloads end in bind. bind fetches the four
 * children by ID in a fixed order and either builds the binding or throws, naming the first child
 * it could not find.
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

public final class ZelleItemRecipientSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  /**
   * Typed as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchTerm;

  private ZelleItemRecipientSearchBinding(@NonNull ConstraintLayout rootView,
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
  public static ZelleItemRecipientSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemRecipientSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zelle_item_recipient_search, parent, false);
    // attachToParent requires a non-null parent; the inflate call above never attaches, so this is
    // the only place the root joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemRecipientSearchBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // Lookup order is action_icon, bottom_divider, search_icon, search_term; if both icons are
    // absent, the error names action_icon because it is checked first.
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
      EditText searchTerm = ViewBindings.findChildViewById(rootView, id);
      if (searchTerm == null) {
        break missingId;
      }

      return new ZelleItemRecipientSearchBinding((ConstraintLayout) rootView, actionIcon,
          bottomDivider, searchIcon, searchTerm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
