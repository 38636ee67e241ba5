package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.dashboard.R;
import com.welnemex.android.dashboard.view.TallyCounterView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds the card_transactions layout. The root must be a MaterialCardView, and progressBar is the
 * com.welnemex.android.common.ui.widget type rather than the platform widget.
 */
public final class CardTransactionsBinding implements ViewBinding {
  /**
   * The card passed to bind, kept private and returned by getRoot; every child field refers to a
   * view found beneath it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TallyCounterView depositTally;

  @NonNull
  public final AppCompatButton moreTransactions;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tallyDescription;

  /**
   * Group is a ConstraintLayout helper that is itself a View, so it is found by ID like the other
   * children and has to be present for bind to succeed.
   */
  @NonNull
  public final Group tallySection;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final ImageButton transactionMenu;

  @NonNull
  public final ImageButton transactionSearch;

  @NonNull
  public final TextView transactionsCardTitle;

  @NonNull
  public final TallyCounterView withdrawalTally;

  private CardTransactionsBinding(@NonNull MaterialCardView rootView,
      @NonNull TallyCounterView depositTally, @NonNull AppCompatButton moreTransactions,
      @NonNull ProgressBar progressBar, @NonNull TextView tallyDescription,
      @NonNull Group tallySection, @NonNull RecyclerView transactionList,
      @NonNull ImageButton transactionMenu, @NonNull ImageButton transactionSearch,
      @NonNull TextView transactionsCardTitle, @NonNull TallyCounterView withdrawalTally) {
    this.rootView = rootView;
    this.depositTally = depositTally;
    this.moreTransactions = moreTransactions;
    this.progressBar = progressBar;
    this.tallyDescription = tallyDescription;
    this.tallySection = tallySection;
    this.transactionList = transactionList;
    this.transactionMenu = transactionMenu;
    this.transactionSearch = transactionSearch;
    this.transactionsCardTitle = transactionsCardTitle;
    this.withdrawalTally = withdrawalTally;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the view is attached only through the
    // explicit addView below; that call needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.card_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTransactionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Because id is assigned before each lookup and the block is left by break, the code after the
    // block always sees the ID of the first child that came back null.
    missingId: {
      id = R.id.deposit_tally;
      TallyCounterView depositTally = ViewBindings.findChildViewById(rootView, id);
      if (depositTally == null) {
        break missingId;
      }

      id = R.id.more_transactions;
      AppCompatButton moreTransactions = ViewBindings.findChildViewById(rootView, id);
      if (moreTransactions == null) {
        break missingId;
      }

      // progress_bar is a shared resource name, but the lookup is limited to this rootView, so a
      // progress bar in another card cannot be picked up here.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tally_description;
      TextView tallyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tallyDescription == null) {
        break missingId;
      }

      // If deposit_tally through tally_description are found but the group is missing, the loop
      // stops here and the six lookups after it never run.
      id = R.id.tally_section;
      Group tallySection = ViewBindings.findChildViewById(rootView, id);
      if (tallySection == null) {
        break missingId;
      }

      id = R.id.transaction_list;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      id = R.id.transaction_menu;
      ImageButton transactionMenu = ViewBindings.findChildViewById(rootView, id);
      if (transactionMenu == null) {
        break missingId;
      }

      id = R.id.transaction_search;
      ImageButton transactionSearch = ViewBindings.findChildViewById(rootView, id);
      if (transactionSearch == null) {
        break missingId;
      }

      id = R.id.transactions_card_title;
      TextView transactionsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionsCardTitle == null) {
        break missingId;
      }

      id = R.id.withdrawal_tally;
      TallyCounterView withdrawalTally = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalTally == null) {
        break missingId;
      }

      // The cast to MaterialCardView happens only after every child was found, so a wrongly typed
      // root with all its children present fails here with ClassCastException.
      return new CardTransactionsBinding((MaterialCardView) rootView, depositTally,
          moreTransactions, progressBar, tallyDescription, tallySection, transactionList,
          transactionMenu, transactionSearch, transactionsCardTitle, withdrawalTally);
    }
    // For example, if only withdrawal_tally is missing, all nine earlier lookups succeed, id ends
    // at R.id.withdrawal_tally, and the message ends in "id/withdrawal_tally".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
