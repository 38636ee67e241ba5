/*
 * Collects deferred view-binding steps for one transaction row and applies them together. Each
 * with* call queues a lambda in mBindings and returns the formatter for chaining, and bind() runs
 * the queue in insertion order, then clears it and resets the pending flag. The lambdas read
 * mIsPending and mShowAccountName only when bind() runs, so withStatus and withAccountName affect
 * every queued step, whether called before or after it. Formatting and the pending test come from
 * TransactionUtil, and styleTextView applies the shared italic-when-pending rule with a color
 * chosen per field.
 */
package com.welnemex.android.transaction;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import arrow.core.Option;
import arrow.core.OptionKt;

import com.welnemex.android.account.model.Account;
import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.android.common.ui.DecimalFormatUtil;
import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.institution.model.RunningBalanceType;
import com.welnemex.android.merchant.model.Merchant;
import com.welnemex.android.transaction.model.DisplayTransaction;
import com.welnemex.android.transaction.model.Transaction;
import com.welnemex.android.transaction.model.TransactionPendingStatus;
import com.welnemex.android.utils.DateFormatUtil;
import com.welnemex.android.utils.OptionsKt;
import com.welnemex.android.utils.StringUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import kotlin.Unit;

public class TransactionFormatter {

   
   /**
    * One deferred write to a view, queued by a with* method and executed by bind().
    */
   private interface Binding {

		void bind();
    }
   
   /**
    * Steps stay queued until bind(), so with* calls made for several views before one bind() are
    * all applied in that single pass, in the order they were added.
    */
   private ArrayList<Binding> mBindings = new ArrayList<>();
   
   private boolean mShowAccountName;
   private boolean mIsPending;
   /**
    * Static and lazily created by getRunningBalanceFormatter, so one instance is shared by every
    * formatter.
    */
   private static DecimalFormat mRunningBalanceFormatter; 
   
   private Context mContext;
   private ColorStateList mSecondaryColorSelector;
   private ColorStateList mPrimaryColorSelector;
   private ColorStateList mWithdrawalColorSelector;
   private ColorStateList mDepositColorSelector;
   /**
    * A plain color int read from a theme attribute rather than a selector; the similar-amount and
    * similar-date fields use it, so their color does not change with view state.
    */
   private int mSecondaryColor;
   
   /**
    * Resolves the four color selectors and the secondary color once here, so each bind reuses them
    * instead of looking up resources for every row.
    */
   public TransactionFormatter(Context context) {
	  mContext = context;
	  Resources resources = mContext.getResources();
	  mSecondaryColorSelector = AppCompatResources.getColorStateList(mContext, R.color.selector_secondary_text_to_primary_theme_text_color);
	  mPrimaryColorSelector = AppCompatResources.getColorStateList(mContext, R.color.selector_primary_text_to_primary_theme_text_color);
	  mWithdrawalColorSelector = AppCompatResources.getColorStateList(mContext, R.color.selector_transaction_list_withdrawal_to_primary_theme_text);
	  mDepositColorSelector = AppCompatResources.getColorStateList(mContext, R.color.selector_transaction_list_deposit_to_primary_theme_text);
	  
	  mSecondaryColor = AttributeExtensionsKt.getColorIntFromAttr(context, R.attr.body_text_secondary_color);
   }
   
   public TransactionFormatter withAccountName(boolean showAccountName) {
	  mShowAccountName = showAccountName;
	  return this;
   }

   /**
    * Only WELNEMEX_PENDING and INSTITUTION_PENDING count as pending, and pending makes styled text
    * italic.
    */
   public TransactionFormatter withStatus(TransactionPendingStatus status) {
	  mIsPending = TransactionUtil.isTransactionPending(status);
	  return this;
   }

   /**
    * The merchant name is mapped out of the optional merchant, so a transaction without a merchant
    * passes none and the name falls through to the memo.
    */
   public TransactionFormatter withTransactionName(final TextView view, final Transaction txn) {
      return withTransactionName(
            view,
            txn.getDisplayName(),
            txn.getMerchant().map(Merchant::getName),
            txn.getFilteredMemo());
   }

   public TransactionFormatter withTransactionName(
         final TextView view, final Option<String> displayName, final Option<String> merchantName,
         final Option<String> memo
   ) {
	  mBindings.add(() -> {
		  // Name priority is display name, then merchant name, then memo, else an empty string;
		  // pending rows get the secondary color instead of the primary one.
		  view.setText(TransactionUtil.getDisplayName(displayName, merchantName, memo));
		  styleTextView(view, getDefaultStatusColor());
	  });
	  return this;
   }

   public TransactionFormatter withAmountForTransaction(final TextView view, final DisplayTransaction displayTxn) {
	  mBindings.add(() -> {
		  Account acc = displayTxn.getAccount();
		  BigDecimal amount = displayTxn.getTransaction().getAmount();
		  view.setText(TransactionUtil.getAmountDecimalFormat(acc.getType()).format(amount));
		  // Pending wins over the sign; otherwise only a strictly positive amount is a deposit.
		  // Example: a pending -12.50 is secondary, a settled 0 uses the withdrawal color, a
		  // settled 5 uses the deposit color.
		  ColorStateList amountColor = mIsPending ? mSecondaryColorSelector : amount.compareTo(BigDecimal.ZERO) == 1 ?
									   mDepositColorSelector : mWithdrawalColorSelector;
		  styleTextView(view, amountColor);
	  });
	  return this;
   }

   public TransactionFormatter withSimilarAmount(final TextView view, final DisplayTransaction displayTxn) {
	  mBindings.add(() -> {
		 Account acc = displayTxn.getAccount();
		 BigDecimal amount = displayTxn.getTransaction().getAmount();
		 view.setText(TransactionUtil.getAmountDecimalFormat(acc.getType()).format(amount));
		 styleTextView(view, mSecondaryColor);
	  });
	  return this;
   }

   public TransactionFormatter withSimilarDate(final TextView view, final long date) {
	  mBindings.add(() -> {
		 view.setText(DateFormatUtil.getSingleDateFormatUTC(date));
		 styleTextView(view, mSecondaryColor);
	  });
	  return this;
   }
   
   public TransactionFormatter withDate(final TextView view, final Option<Long> date) {
	  mBindings.add(() -> {
		  // INVISIBLE rather than GONE keeps the date's space in the layout when no date exists.
		  if (!date.isDefined()) {
			 view.setVisibility(View.INVISIBLE);
		  } else {
			 view.setVisibility(View.VISIBLE);
			 view.setText(DateFormatUtil.getSingleDateFormatUTC(OptionsKt.get(date)));
			 styleTextView(view, mSecondaryColorSelector);
		  }
	  });
	  return this;
   }

   public TransactionFormatter withDateAndAccount(final TextView view, final long date, final String accountName) {
	  mBindings.add(() -> {
		 // Date and account name are joined through a string resource, and when pending the result
		 // is wrapped again by the pending resource before being set.
		 String dateStr = mContext.getResources().getString(R.string.comma_with_space,
					DateFormatUtil.getSingleDateFormatUTC(date), accountName);
		 if (mIsPending) {
			dateStr = mContext.getResources().getString(R.string.list_pending, dateStr);
		 }
		 view.setText(dateStr);
		 styleTextView(view, mSecondaryColorSelector);
	  });
	  return this;
   }
   
   public TransactionFormatter withRunningBalanceValue(final TextView view, final RunningBalanceType runningBalanceType, final boolean runningBalanceEnabled, final DisplayTransaction displayTxn) {
	  mBindings.add(() -> {
		  if(runningBalanceEnabled) {
			  // The four actions correspond to the running-balance type's cases: the first and
			  // last hide the balance, the second shows it only for settled rows, the third shows
			  // it whenever a valid balance exists.
			  runningBalanceType.continued(
					  () -> hideRunningBalance(view),
					  () -> showRunningBalanceIfNotPending(view, displayTxn),
					  () -> showRunningBalanceIfValid(view, displayTxn),
					  () -> hideRunningBalance(view)
			  );
		  }
		  else {
			 hideRunningBalance(view);
		  }

	  });
	  return this;
   }
   
   private void showRunningBalanceIfNotPending(final TextView view, final DisplayTransaction displayTxn) {
	  if(mIsPending) {
	     hideRunningBalance(view);
	  } else {
		 showRunningBalanceIfValid(view, displayTxn);
	  }
   }

   private void showRunningBalanceIfValid(final TextView view, final DisplayTransaction displayTxn) {
	  final Transaction txn = displayTxn.getTransaction();
	   
      // A balance is shown only when the transaction has both a running balance and a sequence; if
      // either is missing the Option is empty and the view is hidden.
      final Option<String> text = txn.getRunningBalance()
         .filter((bd) ->  txn.getSequence().isDefined())
         .map((bd) -> getRunningBalanceFormatter().format(bd));
      
      // fold runs exactly one branch; returning Unit.INSTANCE satisfies the Kotlin function type
      // expected by fold.
      text.fold(
         () -> {
            hideRunningBalance(view);
            return Unit.INSTANCE;
         },
         (s) -> {
            showRunningBalance(view, s);
            return Unit.INSTANCE;
         }
      );
	   
   }

   private static DecimalFormat getRunningBalanceFormatter() {
	   if(mRunningBalanceFormatter == null) {
		   mRunningBalanceFormatter = DecimalFormatUtil.getDecimalFormatter();
	   }
	   return mRunningBalanceFormatter;
   }

   private void showRunningBalance(final TextView view, final String text) {
	  view.setText(text);
	  view.setVisibility(View.VISIBLE);
   }

   private void hideRunningBalance(final TextView view) {
	  // GONE removes the view's space entirely, unlike the INVISIBLE used for a missing date.
	  view.setVisibility(View.GONE);
   }
   
   public TransactionFormatter withNoteTagPreview(final AccessibleTextView description, final ThemableImageView type, final Transaction txn, final Account account) {
	  mBindings.add(() -> {
		  Resources res = mContext.getResources();
		  // An absent note becomes the empty string, so absent and empty notes are treated alike
		  // and fall through to tags.
		  String notePreview = OptionKt.getOrElse(txn.getNotes(), () -> "");
		  // Priority is note, then tags, then account name; the note and tag branches always use
		  // normal style, and only the account-name fallback depends on mShowAccountName and the
		  // pending state.
		  if (!notePreview.equals("")) {
			type.setImageResource(R.drawable.icon_note_inline);
			type.setVisibility(View.VISIBLE);
			description.setVisibility(View.VISIBLE);
			description.setText(notePreview);
			description.setPrefix(R.string.note);
			description.setTextColor(AppCompatResources.getColorStateList(mContext,
					R.color.selector_highlight_text_color_to_primary_content_background));
			description.setTypeface(null, Typeface.NORMAL);

		  } else if (txn.getTags().size() > 0) {
			type.setImageResource(R.drawable.icon_tag_inline);
			type.setVisibility(View.VISIBLE);
			description.setVisibility(View.VISIBLE);
			description.setPrefix(R.string.tags);
			description.setText(StringUtil.buildCommaSeparatedString(txn.getTags()));
			description.setTextColor(AppCompatResources.getColorStateList(mContext,
					R.color.selector_highlight_text_color_to_primary_content_background));
			description.setTypeface(null, Typeface.NORMAL);

		  } else {
			type.setVisibility(View.GONE);
			if (mShowAccountName) {
			  description.setVisibility(View.VISIBLE);
			  description.setText(account.getName());
			  description.setPrefix(R.string.account_name);
			  description.setTextColor(mSecondaryColorSelector);
			  if (mIsPending) {
				 description.setTypeface(null, Typeface.ITALIC);
			  } else {
				 description.setTypeface(null, Typeface.NORMAL);
			  }
			}
			else {
			   // INVISIBLE keeps the description's space in the layout even when it shows nothing.
			   description.setVisibility(View.INVISIBLE);
			}
		  }
	  });
	  return this;
   }

   public void bind() {
	   for(Binding binding : mBindings) {
		 binding.bind();
	   }
	   // Clearing stops the same steps from running again on the next bind; resetting mIsPending
	   // means each row must call withStatus again, while mShowAccountName is not reset and
	   // carries over.
	   mBindings.clear();
	   mIsPending = false;
   }
	   	      
   private void styleTextView(TextView view, ColorStateList color) {
	  // Italic marks pending rows; the color argument is chosen by the caller.
	  view.setTypeface(null, mIsPending ? Typeface.ITALIC : Typeface.NORMAL);
	  view.setTextColor(color);
   }

   private void styleTextView(TextView view, int color) {
      view.setTypeface(null, mIsPending ? Typeface.ITALIC : Typeface.NORMAL);
      view.setTextColor(color);
   }

   private ColorStateList getDefaultStatusColor() {
	   return mIsPending ? mSecondaryColorSelector : mPrimaryColorSelector;
   }
   

}
