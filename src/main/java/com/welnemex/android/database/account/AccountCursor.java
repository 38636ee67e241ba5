/*
 * Reads one account row from an Android Cursor and converts each column to a typed value. Text
 * columns become String or BigDecimal, integer flags become booleans by comparing with 1, and
 * integer codes are mapped to enums through MappersKt. Columns that may be empty come back as
 * arrow Option. Column lookup goes through BaseCursor with a ColumnNameModifier, so the same
 * getters serve both the account table itself and a view that joins it with other tables.
 */
package com.welnemex.android.database.account;

import android.database.Cursor;

import arrow.core.Option;

import com.welnemex.android.account.model.AccountAggregationStatus;
import com.welnemex.android.account.model.AccountId;
import com.welnemex.android.account.model.AccountStatus;
import com.welnemex.android.account.model.AccountType;
import com.welnemex.android.account.model.RegDConfiguration;
import com.welnemex.android.database.framework.BaseCursor;

import java.math.BigDecimal;

public class AccountCursor extends BaseCursor {

  /**
   * Private, so instances come only from forTable or forView, and each of those fixes how column
   * names are resolved.
   */
  private AccountCursor(Cursor cursor, ColumnNameModifier columnNameModifier) {
    super(cursor, columnNameModifier);
  }

  /**
   * For a cursor over the account table alone, with columns looked up through
   * TableColumnNameModifier.
   */
  public static AccountCursor forTable(Cursor cursor) {
    return new AccountCursor(cursor, new TableColumnNameModifier());
  }

  /**
   * For a cursor over a view; ViewColumnNameModifier gets the account table so column lookups are
   * adjusted for that table within the view, as AccountInstitutionCursor relies on.
   */
  public static AccountCursor forView(Cursor cursor, AccountTable table) {
    return new AccountCursor(cursor, new ViewColumnNameModifier(table));
  }

  public AccountId getId() {
    return new AccountId(getString(AccountTable.WELNEMEX_ID));
  }

  public String getName() {
    return getString(AccountTable.NAME);
  }

  public Option<String> getAccountHolderName() {
    return getOptionString(AccountTable.ACCOUNT_HOLDER_NAME);
  }

  /**
   * The stored integer code is converted by MappersKt.toAccountType, and how an unknown code is
   * handled is decided there.
   */
  public AccountType getType() {
    return MappersKt.toAccountType(getInt(AccountTable.TYPE));
  }

  public Option<String> getSubType() {
    return getOptionString(AccountTable.SUB_TYPE);
  }

  /**
   * Flags are stored as integers and only exactly 1 counts as true, so 0, 2 or any other value
   * reads as false.
   */
  public boolean getCanCreatePayments() {
    return getInt(AccountTable.CAN_CREATE_PAYMENTS) == 1;
  }

  public boolean getCanTransferFrom() {
    return getInt(AccountTable.CAN_TRANSFER_FROM) == 1;
  }

  public boolean getHasRewards() {
    return getInt(AccountTable.HAS_REWARDS) == 1;
  }

  public boolean getShowBalanceAndActivity() {
    return getInt(AccountTable.SHOW_BALANCE_AND_ACTIVITY) == 1;
  }

  public String getNumber() {
    return getString(AccountTable.NUMBERS);
  }

  /**
   * The balance is stored as text and parsed exactly. A null string makes the BigDecimal
   * constructor throw a NullPointerException, and a non-numeric one throws a
   * NumberFormatException; neither falls back to a default.
   */
  public BigDecimal getBalance() {
    return new BigDecimal(getString(AccountTable.BALANCE));
  }

  public Option<BigDecimal> getAvailableBalance() {
    // When getOptionString yields None, map is skipped and nothing is parsed. A present string
    // such as "12.50" becomes BigDecimal 12.50 with scale 2 kept, so no rounding happens on read.
    return getOptionString(AccountTable.AVAILABLE_BALANCE).map(BigDecimal::new);
  }

  /**
   * Dates are returned as raw long values with no conversion in this class.
   */
  public Option<Long> getPaymentDueDate() {
    return getOptionLong(AccountTable.PAYMENT_DUE_DATE);
  }

  public Option<BigDecimal> getPaymentDueAmount() {
    return getOptionString(AccountTable.PAYMENT_DUE_AMOUNT).map(BigDecimal::new);
  }

  public Option<BigDecimal> getMinimumPaymentDue() {
    return getOptionString(AccountTable.MINIMUM_PAYMENT_DUE).map(BigDecimal::new);
  }

  public Option<BigDecimal> getCreditLimit() {
    return getOptionString(AccountTable.CREDIT_LIMIT).map(BigDecimal::new);
  }

  public Option<BigDecimal> getAvailableCredit() {
    return getOptionString(AccountTable.AVAILABLE_CREDIT).map(BigDecimal::new);
  }

  public long getFetchedDate() {
    return getLong(AccountTable.FETCHED_DATE);
  }

  public AccountAggregationStatus getAggregationStatus() {
    return MappersKt.toAccountAggregationStatus(getInt(AccountTable.AGGREGATION_STATUS));
  }

  public AccountStatus getAccountStatus() {
    return MappersKt.toAccountStatus(getInt(AccountTable.ACCOUNT_STATUS));
  }

  public Option<Long> getAvailableUntilDate() {
    return getOptionLong(AccountTable.AVAILABLE_UNTIL_DATE);
  }

  public boolean getShowInApp() {
    return getInt(AccountTable.SHOW_IN_APP) == 1;
  }

  public boolean getFavorite() {
    return getInt(AccountTable.FAVORITE) == 1;
  }

  public boolean getLowFundsAlertEnabled() {
    return getInt(AccountTable.LOW_FUNDS_ALERT_ENABLED) == 1;
  }

  /**
   * Unlike the optional amounts, the threshold is read as required, so a missing value fails in
   * the BigDecimal constructor instead of yielding None.
   */
  public BigDecimal getLowFundsAlertThreshold() {
    return new BigDecimal(getString(AccountTable.LOW_FUNDS_ALERT_THRESHOLD));
  }

  public Option<BigDecimal> getInterestRate() {
    return getOptionString(AccountTable.INTEREST_RATE).map(BigDecimal::new);
  }

  public Option<BigDecimal> getPrincipalAmount() {
    return getOptionString(AccountTable.PRINCIPAL_AMOUNT).map(BigDecimal::new);
  }

  public Option<Long> getOriginationDate() {
    return getOptionLong(AccountTable.ORIGINATION_DATE);
  }

  public Option<BigDecimal> getInterestBalance() {
    return getOptionString(AccountTable.INTEREST_BALANCE).map(BigDecimal::new);
  }

  public Option<BigDecimal> getPayoffBalance() {
    return getOptionString(AccountTable.PAYOFF_BALANCE).map(BigDecimal::new);
  }

  public Option<Integer> getSortIndex() {
    return getOptionInt(AccountTable.SORT_INDEX);
  }

  public String getFormattedMetaData() {
    return getString(AccountTable.FORMATTED_META_DATA);
  }

  /**
   * Combines two columns: the restricted flag, where 1 means true, and an optional count, which is
   * passed as null when getOptionInt yields None.
   */
  public RegDConfiguration getRegDConfiguration() {
    return new RegDConfiguration(
        getInt(AccountTable.REG_D_RESTRICTED) == 1,
        getOptionInt(AccountTable.REG_D_COUNT).orNull());
  }

  public Option<BigDecimal> getHoldAmount() {
    return getOptionString(AccountTable.HOLD_AMOUNT).map(BigDecimal::new);
  }

  public Option<BigDecimal> getFloatAmount() {
    return getOptionString(AccountTable.FLOAT_AMOUNT).map(BigDecimal::new);
  }

  public Option<BigDecimal> getAccruedInterest() {
    return getOptionString(AccountTable.ACCRUED_INTEREST).map(BigDecimal::new);
  }

  public Option<BigDecimal> getAvailableSweepAmount() {
    return getOptionString(AccountTable.AVAILABLE_SWEEP_AMOUNT).map(BigDecimal::new);
  }

  public Option<BigDecimal> getOverdraftProtectionAmount() {
    return getOptionString(AccountTable.OVERDRAFT_PROTECTION_AMOUNT).map(BigDecimal::new);
  }

  public Option<BigDecimal> getOverdraftLimit() {
    return getOptionString(AccountTable.OVERDRAFT_LIMIT).map(BigDecimal::new);
  }

  public Option<BigDecimal> getBounceProtectionAmount() {
    return getOptionString(AccountTable.BOUNCE_PROTECTION_AMOUNT).map(BigDecimal::new);
  }
}
