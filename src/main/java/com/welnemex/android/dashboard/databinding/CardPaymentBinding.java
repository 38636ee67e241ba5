/*
 * Turns the card_payment layout into a typed holder for its root card and ten child views: an
 * action button, a more-payments button, a title, a payment list, a menu button, a progress bar,
 * scheduled and sent tally counters, a tally description and a tally Group. Both inflate overloads
 * build the tree and hand its root to bind, which resolves every child by id and returns the
 * binding only if none is missing; otherwise it throws, so no field of a returned binding is null.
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

public final class CardPaymentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MainActionButton makeAPayment;

  @NonNull
  public final AppCompatButton morePayments;

  @NonNull
  public final TextView paymentsCardTitle;

  @NonNull
  public final RecyclerView paymentsList;

  @NonNull
  public final ImageButton paymentsMenu;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * scheduledTally and sentTally share the TallyCounterView type; only the scheduled_tally and
   * sent_tally ids that bind looks them up by keep them apart.
   */
  @NonNull
  public final TallyCounterView scheduledTally;

  @NonNull
  public final TallyCounterView sentTally;

  @NonNull
  public final TextView tallyDescription;

  @NonNull
  public final Group tallySection;

  private CardPaymentBinding(@NonNull MaterialCardView rootView,
      @NonNull MainActionButton makeAPayment, @NonNull AppCompatButton morePayments,
      @NonNull TextView paymentsCardTitle, @NonNull RecyclerView paymentsList,
      @NonNull ImageButton paymentsMenu, @NonNull ProgressBar progressBar,
      @NonNull TallyCounterView scheduledTally, @NonNull TallyCounterView sentTally,
      @NonNull TextView tallyDescription, @NonNull Group tallySection) {
    this.rootView = rootView;
    this.makeAPayment = makeAPayment;
    this.morePayments = morePayments;
    this.paymentsCardTitle = paymentsCardTitle;
    this.paymentsList = paymentsList;
    this.paymentsMenu = paymentsMenu;
    this.progressBar = progressBar;
    this.scheduledTally = scheduledTally;
    this.sentTally = sentTally;
    this.tallyDescription = tallyDescription;
    this.tallySection = tallySection;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only lends layout parameters; attaching is left to
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Each id is written before its lookup, so a break leaves id on the view that failed. The
      // ten checks follow field order from make_a_payment to tally_section, and only the first
      // absent view is reported: with payments_list and sent_tally both missing, the fourth check
      // fails first and the message ends with id/payments_list.
      id = R.id.make_a_payment;
      MainActionButton makeAPayment = ViewBindings.findChildViewById(rootView, id);
      if (makeAPayment == null) {
        break missingId;
      }

      id = R.id.more_payments;
      AppCompatButton morePayments = ViewBindings.findChildViewById(rootView, id);
      if (morePayments == null) {
        break missingId;
      }

      id = R.id.payments_card_title;
      TextView paymentsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentsCardTitle == null) {
        break missingId;
      }

      id = R.id.payments_list;
      RecyclerView paymentsList = ViewBindings.findChildViewById(rootView, id);
      if (paymentsList == null) {
        break missingId;
      }

      id = R.id.payments_menu;
      ImageButton paymentsMenu = ViewBindings.findChildViewById(rootView, id);
      if (paymentsMenu == null) {
        break missingId;
      }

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

      id = R.id.sent_tally;
      TallyCounterView sentTally = ViewBindings.findChildViewById(rootView, id);
      if (sentTally == null) {
        break missingId;
      }

      // tally_description and tally_section are searched only under this root, so the same ids in
      // the deposit card's layout cannot be picked up here.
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
      // MaterialCardView throws ClassCastException only when no child is missing.
      return new CardPaymentBinding((MaterialCardView) rootView, makeAPayment, morePayments,
          paymentsCardTitle, paymentsList, paymentsMenu, progressBar, scheduledTally, sentTally,
          tallyDescription, tallySection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
