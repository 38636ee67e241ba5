/*
 * Static helpers that turn transaction data into display text: choosing a name from explicit name,
 * merchant name and memo, and formatting amounts with a currency formatter picked by account type.
 * The two formatters are created lazily in static fields and then reused, so all callers share the
 * same instances. getAmountText pairs the formatted amount with a theme color and style depending
 * on its sign.
 */
package com.welnemex.android.transaction;

import android.graphics.Typeface;

import arrow.core.Option;
import arrow.core.OptionKt;

import com.welnemex.android.account.model.AccountType;
import com.welnemex.android.common.ui.DecimalFormatUtil;
import com.welnemex.android.common.ui.StringProvider;
import com.welnemex.android.common.ui.ThemedText;
import com.welnemex.android.merchant.model.Merchant;
import com.welnemex.android.transaction.model.TransactionPendingStatus;
import com.welnemex.conversations.noun.model.TransactionAmount;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import kotlin.jvm.functions.Function1;

public class TransactionUtil {
	 
	 
    private static DecimalFormat mAmountDecimalFormatter;
    private static DecimalFormat mCreditAndDebtAccountAmountFormatter;
	
	public static String getTransactionDisplayName(final Option<String> explicitName, final Option<Merchant> merchant, final Option<String> memo) {
        // flatMap with getMerchantName turns a merchant whose name is null into none, letting the
        // memo take over.
        final Option<String> mechantName = merchant.flatMap(getMerchantName());
		 return TransactionUtil.getDisplayName(explicitName, mechantName, memo);
    }
    
   public static String formatTransactionAmount(final TransactionAmount txnAmount) {
      DecimalFormat amountDecimalFormat = getAmountDecimalFormat(AccountTypeMapperKt.toDomain(txnAmount.getAccountType()));
      return amountDecimalFormat.format(txnAmount.getAmount());
   }

    /**
     * Returns the first defined of explicit name, merchant name and memo, or an empty string; a
     * defined but empty name still wins here.
     */
    public static String getDisplayName(final Option<String> explicitName, final Option<String> merchantName, final Option<String> memo) {
        return
            OptionKt.getOrElse(OptionKt.orElse(explicitName ,() -> (
                OptionKt.orElse(merchantName, () -> memo)
            )), () -> "");
    }
    /**
     * Unlike the Option overload, a null explicit name falls back and an empty merchant name is
     * skipped for the memo. Example: null, Some(""), Some("ATM") gives "ATM"; null, none, none
     * gives "".
     */
    public static String getDisplayName(final String explicitName, final Option<String> merchantName, final Option<String> memo) {
    	return
            explicitName != null
                ? explicitName
                : OptionKt.getOrElse(OptionKt.orElse(merchantName.filter(s -> !s.isEmpty()), () -> memo), () -> "");
    }

	private static DecimalFormat getAmountDecimalFormatter() {
		if(mAmountDecimalFormatter == null) {
			mAmountDecimalFormatter = DecimalFormatUtil.getCurrencyAmountFormatter();
		}
		return mAmountDecimalFormatter;
	}
	
	private static DecimalFormat getCreditAndDebtAccountAmountFormatter() {
		if(mCreditAndDebtAccountAmountFormatter == null) {
			mCreditAndDebtAccountAmountFormatter = DecimalFormatUtil.getCurrencyAmountFormatter();
			// The positive prefix becomes a minus plus the currency symbol, so a positive amount
			// such as 20 is shown with a leading minus; negative amounts keep the base formatter's
			// pattern.
			mCreditAndDebtAccountAmountFormatter.setPositivePrefix("-" + DecimalFormatUtil.getCurrencySymbol());
		}
		return mCreditAndDebtAccountAmountFormatter;
	}
	
	public static DecimalFormat getAmountDecimalFormat(AccountType accountType) {
		// Only LINE_OF_CREDIT and DEBT use the minus-prefixed formatter; DEPOSIT and every other
		// type fall through to the plain one.
		if(accountType.equals(AccountType.DEPOSIT)) {
			return getAmountDecimalFormatter();
		}
		else if(accountType.equals(AccountType.LINE_OF_CREDIT) || accountType.equals(AccountType.DEBT)) {
			return getCreditAndDebtAccountAmountFormatter();
		}
		return getAmountDecimalFormatter();
	}

	public static ThemedText getAmountText(AccountType accountType, BigDecimal amount) {
		// Only strictly positive amounts get the deposit color and italic; zero and negative
		// amounts use the primary color with normal style.
		if(amount.compareTo(BigDecimal.ZERO) > 0) {
			return new ThemedText(
					StringProvider.stringProviderForString(getAmountDecimalFormat(accountType).format(amount)),
					R.attr.body_text_deposit_color,
					"sans-serif-medium",
					Typeface.ITALIC
			);
		}
		else {
			return new ThemedText(
					StringProvider.stringProviderForString(getAmountDecimalFormat(accountType).format(amount)),
					R.attr.body_text_primary_color,
					"sans-serif-medium",
					Typeface.NORMAL
			);
		}
	}

    public static boolean isTransactionPending(TransactionPendingStatus transactionPendingStatus) {
		// A null status equals neither constant and so counts as not pending.
		return transactionPendingStatus == TransactionPendingStatus.WELNEMEX_PENDING || transactionPendingStatus == TransactionPendingStatus.INSTITUTION_PENDING;
	}

	private static Function1<Merchant, Option<String>> getMerchantName() {
		return (Merchant merchant) -> Option.Companion.fromNullable(merchant.getName());
	}
	
}
