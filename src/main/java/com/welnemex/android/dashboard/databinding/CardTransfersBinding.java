/*
 * Gives typed access to the card_transfers layout: a MaterialCardView root holding eight required
 * children. Among them are a custom MainActionButton, a custom ProgressBar and a TallyCounterView.
 * Views reach bind either through the inflate overloads or directly from a caller that already has
 * the root. bind fills every field in one pass and hands back the finished object, or it throws if
 * any child is absent.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.MainActionButton;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.dashboard.R;
import com.welnemex.android.dashboard.view.TallyCounterView;
import com.google.android.material.card.MaterialCardView;

public final class CardTransfersBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot and typed as MaterialCardView because bind casts the
   * incoming view to that class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MainActionButton makeATransfer;

  @NonNull
  public final AppCompatButton moreTransfers;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TallyCounterView scheduledTally;

  @NonNull
  public final ImageButton transferCardMenu;

  @NonNull
  public final TextView transferCardTitle;

  @NonNull
  public final RecyclerView transferList;

  @NonNull
  public final TextView transferListHeader;

  /**
   * Reached only from bind once all eight children are non-null, so callers can use every public
   * field without null checks.
   */
  private CardTransfersBinding(@NonNull MaterialCardView rootView,
      @NonNull MainActionButton makeATransfer, @NonNull AppCompatButton moreTransfers,
      @NonNull ProgressBar progressBar, @NonNull TallyCounterView scheduledTally,
      @NonNull ImageButton transferCardMenu, @NonNull TextView transferCardTitle,
      @NonNull RecyclerView transferList, @NonNull TextView transferListHeader) {
    this.rootView = rootView;
    this.makeATransfer = makeATransfer;
    this.moreTransfers = moreTransfers;
    this.progressBar = progressBar;
    this.scheduledTally = scheduledTally;
    this.transferCardMenu = transferCardMenu;
    this.transferCardTitle = transferCardTitle;
    this.transferList = transferList;
    this.transferListHeader = transferListHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root carries no parent-specific layout params until the
    // caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so parent only supplies layout params; when
    // attachToParent is true, addView attaches the root, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.card_transfers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTransfersBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The order make_a_transfer, more_transfers, progress_bar, scheduled_tally,
    // transfer_card_menu, transfer_card_title, transfer_list, transfer_list_header decides which
    // ID gets reported when several are absent.
    missingId: {
      id = R.id.make_a_transfer;
      MainActionButton makeATransfer = ViewBindings.findChildViewById(rootView, id);
      if (makeATransfer == null) {
        break missingId;
      }

      id = R.id.more_transfers;
      AppCompatButton moreTransfers = ViewBindings.findChildViewById(rootView, id);
      if (moreTransfers == null) {
        break missingId;
      }

      // progress_bar is shared by name with other cards, but findChildViewById searches only under
      // this rootView, so the result comes from this card alone.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scheduled_tally;
      TallyCounterView scheduledTally = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTally == null) {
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

      id = R.id.transfer_list;
      RecyclerView transferList = ViewBindings.findChildViewById(rootView, id);
      if (transferList == null) {
        break missingId;
      }

      id = R.id.transfer_list_header;
      TextView transferListHeader = ViewBindings.findChildViewById(rootView, id);
      if (transferListHeader == null) {
        break missingId;
      }

      // All eight lookups succeeded to reach this point; the cast still throws ClassCastException
      // if the root is not a MaterialCardView.
      return new CardTransfersBinding((MaterialCardView) rootView, makeATransfer, moreTransfers,
          progressBar, scheduledTally, transferCardMenu, transferCardTitle, transferList,
          transferListHeader);
    }
    // For example, if transfer_list is missing, the six earlier children are found, id holds
    // R.id.transfer_list, transfer_list_header is never looked up, and the message ends in
    // "id/transfer_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
