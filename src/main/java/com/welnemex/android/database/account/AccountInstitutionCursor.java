/*
 * Turns a row of the account-institution view into an Account that carries its Institution.
 * Account columns are read through an AccountCursor built for the view, so its getters resolve the
 * account table's names inside the view. The two institution columns are found by asking the
 * InstitutionTable for their column names and looking those up in this cursor. Both readers share
 * the same underlying Cursor, so each account() call reads the row currently selected.
 */
package com.welnemex.android.database.account;

import android.database.Cursor;

import com.welnemex.android.account.model.Account;
import com.welnemex.android.database.framework.BaseViewCursor;
import com.welnemex.android.database.institution.InstitutionTable;
import com.welnemex.android.institution.model.Institution;
import com.welnemex.android.institution.model.InstitutionId;

/**
 * {@link AccountCursor} that includes related data for: {@link com.welnemex.android.institution.model.Institution}
 */
public class AccountInstitutionCursor extends BaseViewCursor {

  /**
   * Wraps the same Cursor passed to the constructor, so moving this cursor also changes what the
   * account getters read.
   */
  private AccountCursor mAccountCursor;
  /**
   * Used only to translate institution column constants into the names under which they appear in
   * the joined view.
   */
  private InstitutionTable mInstitutionTable;

  public AccountInstitutionCursor(Cursor cursor,
      AccountTable accountTable, InstitutionTable institutionTable) {
    super(cursor);
    mAccountCursor = AccountCursor.forView(cursor, accountTable);
    mInstitutionTable = institutionTable;
  }

  /**
   * Builds a new Account from the current row on every call. The argument order must match the
   * Account constructor: many neighbouring arguments share a type, such as the run of
   * Option<BigDecimal> amounts after the balance, so a swap would compile but put values in the
   * wrong fields.
   */
  public Account account() {
    return new Account(
        mAccountCursor.getId(),
        mAccountCursor.getName(),
        mAccountCursor.getNumber(),
        mAccountCursor.getFetchedDate(),
        mAccountCursor.getAggregationStatus(),
        mAccountCursor.getAccountStatus(),
        mAccountCursor.getAvailableUntilDate(),
        mAccountCursor.getAccountHolderName(),
        mAccountCursor.getType(),
        mAccountCursor.getSubType(),
        mAccountCursor.getCanCreatePayments(),
        mAccountCursor.getCanTransferFrom(),
        mAccountCursor.getHasRewards(),
        new Institution(
            new InstitutionId(getString(getColumnIndex(mInstitutionTable.getColumnName(InstitutionTable.Companion.getWELNEMEX_ID())))),
            getString(getColumnIndex(mInstitutionTable.getColumnName(InstitutionTable.Companion.getNAME())))
        ),
        mAccountCursor.getShowInApp(),
        mAccountCursor.getShowBalanceAndActivity(),
        mAccountCursor.getLowFundsAlertEnabled(),
        mAccountCursor.getLowFundsAlertThreshold(),
        mAccountCursor.getSortIndex(),
        mAccountCursor.getFavorite(),
        mAccountCursor.getRegDConfiguration(),
        mAccountCursor.getBalance(),
        mAccountCursor.getAvailableBalance(),
        mAccountCursor.getAvailableCredit(),
        mAccountCursor.getCreditLimit(),
        mAccountCursor.getPaymentDueDate(),
        mAccountCursor.getPaymentDueAmount(),
        mAccountCursor.getMinimumPaymentDue(),
        mAccountCursor.getInterestRate(),
        mAccountCursor.getOriginationDate(),
        mAccountCursor.getPrincipalAmount(),
        mAccountCursor.getInterestBalance(),
        mAccountCursor.getPayoffBalance(),
        mAccountCursor.getFormattedMetaData(),
        mAccountCursor.getHoldAmount(),
        mAccountCursor.getFloatAmount(),
        mAccountCursor.getAccruedInterest(),
        mAccountCursor.getAvailableSweepAmount(),
        mAccountCursor.getOverdraftProtectionAmount(),
        mAccountCursor.getOverdraftLimit(),
        mAccountCursor.getBounceProtectionAmount()
    );
  }
}
