/*
 * Turns the card_deposit layout into a typed holder for its root card and ten child views: a
 * deposit list, menu and action buttons, a more-deposits button, a title, two tally counters, a
 * tally description, a tally Group and a progress bar. Both inflate overloads build the tree and
 * hand its root to bind, which resolves all ten children by id and returns the binding only when
 * none is missing, otherwise throwing, so callers can use every field without null checks.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.MainActionButton;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.dashboard.R;
import com.welnemex.android.dashboard.view.TallyCounterView;
import com.google.android.material.card.MaterialCardView;

public final class CardDepositBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView depositList;

  @NonNull
  public final ImageButton depositMenu;

  @NonNull
  public final TextView depositsCardTitle;

  @NonNull
  public final MainActionButton makeADeposit;

  @NonNull
  public final AppCompatButton moreDeposits;

  /**
   * paidTally and pendingTally share the TallyCounterView type and are told apart only by the
   * paid_tally and pending_tally ids bind resolves them from.
   */
  @NonNull
  public final TallyCounterView paidTally;

  @NonNull
  public final TallyCounterView pendingTally;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tallyDescription;

  /**
   * A ConstraintLayout Group, resolved and required by bind like any other child view.
   */
  @NonNull
  public final Group tallySection;

  private CardDepositBinding(@NonNull MaterialCardView rootView, @NonNull RecyclerView depositList,
      @NonNull ImageButton depositMenu, @NonNull TextView depositsCardTitle,
      @NonNull MainActionButton makeADeposit, @NonNull AppCompatButton moreDeposits,
      @NonNull TallyCounterView paidTally, @NonNull TallyCounterView pendingTally,
      @NonNull ProgressBar progressBar, @NonNull TextView tallyDescription,
      @NonNull Group tallySection) {
    this.rootView = rootView;
    this.depositList = depositList;
    this.depositMenu = depositMenu;
    this.depositsCardTitle = depositsCardTitle;
    this.makeADeposit = makeADeposit;
    this.moreDeposits = moreDeposits;
    this.paidTally = paidTally;
    this.pendingTally = pendingTally;
    this.progressBar = progressBar;
    this.tallyDescription = tallyDescription;
    this.tallySection = tallySection;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root unattached while letting parent supply
    // layout parameters; the explicit addView afterwards needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDepositBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // id is overwritten before every lookup, so at a break it names exactly the view that
      // failed. The ten checks follow field order from deposit_list to tally_section, and when
      // several are absent only the first is reported: with pending_tally and tally_description
      // both missing, the seventh check fails first and the message ends with id/pending_tally.
      id = R.id.deposit_list;
      RecyclerView depositList = ViewBindings.findChildViewById(rootView, id);
      if (depositList == null) {
        break missingId;
      }

      id = R.id.deposit_menu;
      ImageButton depositMenu = ViewBindings.findChildViewById(rootView, id);
      if (depositMenu == null) {
        break missingId;
      }

      id = R.id.deposits_card_title;
      TextView depositsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (depositsCardTitle == null) {
        break missingId;
      }

      id = R.id.make_a_deposit;
      MainActionButton makeADeposit = ViewBindings.findChildViewById(rootView, id);
      if (makeADeposit == null) {
        break missingId;
      }

      id = R.id.more_deposits;
      AppCompatButton moreDeposits = ViewBindings.findChildViewById(rootView, id);
      if (moreDeposits == null) {
        break missingId;
      }

      id = R.id.paid_tally;
      TallyCounterView paidTally = ViewBindings.findChildViewById(rootView, id);
      if (paidTally == null) {
        break missingId;
      }

      id = R.id.pending_tally;
      TallyCounterView pendingTally = ViewBindings.findChildViewById(rootView, id);
      if (pendingTally == null) {
        break missingId;
      }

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

      id = R.id.tally_section;
      Group tallySection = ViewBindings.findChildViewById(rootView, id);
      if (tallySection == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root that is not a
      // MaterialCardView but has every child throws ClassCastException, while a missing child is
      // reported first.
      return new CardDepositBinding((MaterialCardView) rootView, depositList, depositMenu,
          depositsCardTitle, makeADeposit, moreDeposits, paidTally, pendingTally, progressBar,
          tallyDescription, tallySection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
