/*
 * Turns the card_agg_transfers layout into a typed holder for its root card and four child views:
 * an action button, a progress bar, a menu button and a title. The inflate overloads build the
 * tree and hand the root to bind, which looks up each child in turn and either returns a binding
 * with every field set or throws on the first one it cannot find.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.MainActionButton;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.dashboard.R;
import com.google.android.material.card.MaterialCardView;

public final class CardAggTransfersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MainActionButton makeATransfer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton transferCardMenu;

  @NonNull
  public final TextView transferCardTitle;

  private CardAggTransfersBinding(@NonNull MaterialCardView rootView,
      @NonNull MainActionButton makeATransfer, @NonNull ProgressBar progressBar,
      @NonNull ImageButton transferCardMenu, @NonNull TextView transferCardTitle) {
    this.rootView = rootView;
    this.makeATransfer = makeATransfer;
    this.progressBar = progressBar;
    this.transferCardMenu = transferCardMenu;
    this.transferCardTitle = transferCardTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAggTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAggTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters apply while attachToRoot stays false; attaching
    // then happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.card_agg_transfers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAggTransfersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in field order and id is reset before each, so after a break it holds the id
      // that failed; if both progress_bar and transfer_card_title were absent, only progress_bar
      // would be named, as a full resource name ending in id/progress_bar.
      id = R.id.make_a_transfer;
      MainActionButton makeATransfer = ViewBindings.findChildViewById(rootView, id);
      if (makeATransfer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.transfer_card_menu;
      ImageButton transferCardMenu = ViewBindings.findChildViewById(rootView, id);
      if (transferCardMenu == null) {
        break missingId;
      }

      id = R.id.transfer_card_title;
      TextView transferCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (transferCardTitle == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root of the wrong type with every
      // child present throws ClassCastException rather than the missing-view error.
      return new CardAggTransfersBinding((MaterialCardView) rootView, makeATransfer, progressBar,
          transferCardMenu, transferCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
