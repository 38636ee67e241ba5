/*
 * Turns the card_card_management layout into a typed holder for its root card and nine child
 * views: a Carousel list, title and page-count texts, menu and travel-notices buttons, previous
 * and next images, a paging indicator and a progress bar. Both inflate overloads build the tree
 * and pass its root to bind, which resolves every child by id under that root and builds the
 * binding only when all nine are found; otherwise it throws, so a returned binding never holds a
 * null field.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.Carousel;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.dashboard.R;
import com.welnemex.android.dashboard.view.CirclePagingIndicator;
import com.google.android.material.card.MaterialCardView;

public final class CardCardManagementBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Carousel cardManagementList;

  @NonNull
  public final TextView cardsCardTitle;

  @NonNull
  public final ImageButton cardsMenu;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView pageCount;

  @NonNull
  public final CirclePagingIndicator pagingIndicator;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton travelNotices;

  private CardCardManagementBinding(@NonNull MaterialCardView rootView,
      @NonNull Carousel cardManagementList, @NonNull TextView cardsCardTitle,
      @NonNull ImageButton cardsMenu, @NonNull ImageView next, @NonNull TextView pageCount,
      @NonNull CirclePagingIndicator pagingIndicator, @NonNull ImageView previous,
      @NonNull ProgressBar progressBar, @NonNull ImageButton travelNotices) {
    this.rootView = rootView;
    this.cardManagementList = cardManagementList;
    this.cardsCardTitle = cardsCardTitle;
    this.cardsMenu = cardsMenu;
    this.next = next;
    this.pageCount = pageCount;
    this.pagingIndicator = pagingIndicator;
    this.previous = previous;
    this.progressBar = progressBar;
    this.travelNotices = travelNotices;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCardManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCardManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes layout parameters; when attachToParent
    // is true the root is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_card_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCardManagementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so when a lookup returns null the break leaves
      // id on that view. The nine checks go in field order, card_management_list first and
      // travel_notices last, and with several views absent only the first is reported: if next and
      // previous were both missing, the message would carry the resource name of next, because it
      // is checked fourth and previous seventh.
      id = R.id.card_management_list;
      Carousel cardManagementList = ViewBindings.findChildViewById(rootView, id);
      if (cardManagementList == null) {
        break missingId;
      }

      id = R.id.cards_card_title;
      TextView cardsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardsCardTitle == null) {
        break missingId;
      }

      id = R.id.cards_menu;
      ImageButton cardsMenu = ViewBindings.findChildViewById(rootView, id);
      if (cardsMenu == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.page_count;
      TextView pageCount = ViewBindings.findChildViewById(rootView, id);
      if (pageCount == null) {
        break missingId;
      }

      id = R.id.paging_indicator;
      CirclePagingIndicator pagingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagingIndicator == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      // findChildViewById searches only beneath this root, so a progress_bar id also used in other
      // card layouts does not collide here.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.travel_notices;
      ImageButton travelNotices = ViewBindings.findChildViewById(rootView, id);
      if (travelNotices == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a non-MaterialCardView
      // root with all children present fails with ClassCastException instead of the missing-view
      // exception.
      return new CardCardManagementBinding((MaterialCardView) rootView, cardManagementList,
          cardsCardTitle, cardsMenu, next, pageCount, pagingIndicator, previous, progressBar,
          travelNotices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
