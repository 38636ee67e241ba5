/*
 * Binds the row_add_card_list_item layout, a ConstraintLayout root with a description TextView, an
 * icon ImageView and a name TextView. The inflate methods build the layout and hand its root to
 * bind, which looks up the three children by id and throws naming the first one that is absent.
 * cardLayout and getRoot return the same ConstraintLayout.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.dashboard.R;

public final class RowAddCardListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardDescription;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView cardName;

  private RowAddCardListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardDescription, @NonNull ImageView cardIcon,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView cardName) {
    this.rootView = rootView;
    this.cardDescription = cardDescription;
    this.cardIcon = cardIcon;
    this.cardLayout = cardLayout;
    this.cardName = cardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the root itself comes back. When attachToParent is true the
    // root is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_add_card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddCardListItemBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // Children are checked in the order description, icon, name. For example, with card_icon and
    // card_name both missing, id holds R.id.card_icon at the break, and only that name is
    // reported.
    missingId: {
      id = R.id.card_description;
      TextView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      // This cast comes after the description and icon lookups but before card_name. A root that
      // is not a ConstraintLayout therefore throws ClassCastException without card_name being
      // checked.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      return new RowAddCardListItemBinding((ConstraintLayout) rootView, cardDescription, cardIcon,
          cardLayout, cardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
