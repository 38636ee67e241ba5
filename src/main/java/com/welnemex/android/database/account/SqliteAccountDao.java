/*
 * Stores and reads accounts in SQLite through the database manager. Every read builds an
 * AccountQuery against the account-institution view, whose selection starts by requiring a
 * non-null account name. The resulting cursor is wrapped in AccountInstitutionCursor with the
 * account and institution tables and turned into Account objects. Writes fill
 * DatabaseColumnContentValues and update or insert rows keyed by the account's WELNEMEX_ID. Full
 * updates and enrichments compare fetched dates so that older data does not overwrite the stored
 * balance and payment fields.
 */
package com.welnemex.android.database.account;

import android.database.Cursor;

import arrow.core.Option;

import com.welnemex.android.account.model.Account;
import com.welnemex.android.account.model.AccountAggregationStatus;
import com.welnemex.android.account.model.AccountEnrichment;
import com.welnemex.android.account.model.AccountEnrichmentData;
import com.welnemex.android.account.model.AccountId;
import com.welnemex.android.account.model.AccountType;
import com.welnemex.android.account.persistence.AccountDao;
import com.welnemex.android.database.framework.AndroidDatabase;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.framework.column.DatabaseColumn;
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues;
import com.welnemex.android.database.framework.table.DatabaseTable;
import com.welnemex.android.database.framework.table.DatabaseTableInterface;
import com.welnemex.android.database.framework.table.DatabaseTablesKt;
import com.welnemex.android.database.framework.util.CursorsKt;
import com.welnemex.android.database.framework.util.DaoUtils;
import com.welnemex.android.database.institution.InstitutionTable;
import com.welnemex.android.institution.model.InstitutionId;
import com.welnemex.android.institution.persistence.InstitutionDao;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public class SqliteAccountDao implements AccountDao {
    private AndroidDatabaseManager mDatabaseManager;
    private AccountTable mAccountTable;
    private AccountInstitutionView mAccountInstitutionView;
    private InstitutionTable mInstitutionTable;
    private InstitutionDao mInstitutionDao;

    /**
     * The manager is asked for the database on each call rather than the database being held in a
     * field.
     */
    private AndroidDatabase getDatabase() {
        return mDatabaseManager.getDatabase();
    }

    public SqliteAccountDao(AndroidDatabaseManager databaseManager,
                            AccountTable accountTable,
                            AccountInstitutionView accountInstitutionView,
                            InstitutionTable institutionTable,
                            InstitutionDao institutionDao) {
        mDatabaseManager = databaseManager;
        mAccountTable = accountTable;
        mAccountInstitutionView = accountInstitutionView;
        mInstitutionTable = institutionTable;
        mInstitutionDao = institutionDao;
    }

    @Override
    public List<Account> readAccounts() {
        // The only filter is the non-null name condition every AccountQuery starts with, and rows
        // come back ordered by the name column.
        return queryAsList(new AccountQuery(mAccountInstitutionView));
    }

    @Override
    public Flowable<List<Account>> observeAccounts() {
        // Each emission is a fresh readAccounts result, produced through observingRead on the
        // account-institution view.
        return DatabaseTablesKt.observingRead(mAccountInstitutionView, this::readAccounts);
    }

    @Override
    public List<Account> readAccountsByIds(List<AccountId> ids) {
        AccountQuery query = new AccountQuery(mAccountInstitutionView);
        // The ids are reduced to their string form and matched against the account WELNEMEX_ID
        // column with a condition fragment built by DaoUtils.
        query.addAccountWelnemexIdsArgument(CollectionsKt.map(ids, AccountId::getId));
        return queryAsList(query);
    }

    @Override
    public List<Account> readInstitutionAccounts(InstitutionId institutionId) {
        // The selection becomes the name check AND the institution WELNEMEX_ID =? AND the account
        // TYPE !=?, with the arguments institutionId and the stored value of BILL_PAY, in that
        // order.
        AccountQuery query = new AccountQuery(mAccountInstitutionView);
        query.addInstitutionIdArgument(institutionId);
        query.addNotAccountTypeArgument(AccountType.BILL_PAY);
        return queryAsList(query);
    }

    @Override
    public Account readAccount(AccountId id) {
        // Callers treat a null result as there being no named account with this id.
        AccountQuery query = new AccountQuery(mAccountInstitutionView);
        query.addAccountIdArgument(id.getId());
        return queryAsAccount(query);
    }

    private Account cursorAsSingleRow(AccountInstitutionCursor cursor) {
        // The cursor is consumed here, so it must not be reused after this call.
        return CursorsKt.consumeCursorAsItem(cursor, false, AccountInstitutionCursor::account);
    }

    private List<Account> cursorAsList(AccountInstitutionCursor cursor) {
        return CursorsKt.consumeCursorAsList(cursor, AccountInstitutionCursor::account);
    }

    private Account queryAsAccount(AccountQuery query) {
        // The raw cursor is wrapped with both tables so that each row can be mapped back into an
        // Account together with its institution.
        return cursorAsSingleRow(
                new AccountInstitutionCursor(query.execute(), mAccountTable, mInstitutionTable));
    }

    private List<Account> queryAsList(AccountQuery query) {
        return cursorAsList(
                new AccountInstitutionCursor(query.execute(), mAccountTable, mInstitutionTable));
    }

    @Override
    public void updateAccountAggregationStatusById(AccountId accountId, AccountAggregationStatus aggregationStatus) {
        DatabaseColumnContentValues values = new DatabaseColumnContentValues();
        values.put(AccountTable.AGGREGATION_STATUS, MappersKt.toDatabaseValue(aggregationStatus));
        // Upserts by WELNEMEX_ID with only the aggregation status set. A row created this way has no
        // name until a full update, so readAccount will not find it.
        getDatabase().updateOrInsertByWelnemexId(mAccountTable.getName(), values, accountId.getId(), AccountTable.WELNEMEX_ID.columnName);
    }

    /**
     * Reads the stored account and compares fetched dates. For example, stored 200 and incoming
     * 100 gives true, so the caller keeps the stored values. Equal dates, or no stored named row,
     * give false and the incoming data is written.
     */
    private synchronized boolean olderFetchedDateThanStored(AccountEnrichmentData enrichment) {
        Account storedAccount = readAccount(enrichment.getId());
        if (storedAccount != null) {
            return storedAccount.getFetchedDate() > enrichment.getFetchedDate();
        } else {
            return false;
        }
    }

    @Override
    public void updateAccounts(List<Account> accounts) {
        // Each account is written one at a time, and each write also updates its institution and
        // does its own fetched-date read.
        for (Account account : accounts) {
            updateAccount(account);
        }
    }

    @Override
    public boolean updateEditableAccountFields(AccountId accountId, Boolean lowFundsAlertEnabled, BigDecimal lowFundsAlertThreshold, Boolean showBalanceAndActivity, Boolean showInApp, Integer sortIndex) {
        DatabaseColumnContentValues values = new DatabaseColumnContentValues();
        values.put(AccountTable.WELNEMEX_ID, accountId.getId());
        values.put(AccountTable.LOW_FUNDS_ALERT_ENABLED, lowFundsAlertEnabled);
        // Null Boolean or Integer values are passed straight to put, and the result is whatever
        // updateOrInsert reports.
        values.put(AccountTable.LOW_FUNDS_ALERT_THRESHOLD, lowFundsAlertThreshold.toString());
        values.put(AccountTable.SHOW_BALANCE_AND_ACTIVITY, showBalanceAndActivity);
        values.put(AccountTable.SHOW_IN_APP, showInApp);
        values.put(AccountTable.SORT_INDEX, sortIndex);
        // WELNEMEX_ID is put in the values so that, if no row matches, the inserted row is keyed to
        // this account. The threshold must be non-null, because toString is called on it directly.
        return getDatabase().updateOrInsert(mAccountTable.getName(), values, AccountTable.WELNEMEX_ID + " = ?", new String[]{accountId.getId()});
    }

    @Override
    public boolean updateEditableAccountFields(AccountId accountId, Integer favoriteSortIndex) {
        DatabaseColumnContentValues values = new DatabaseColumnContentValues();
        values.put(AccountTable.WELNEMEX_ID, accountId.getId());
        values.put(AccountTable.SORT_INDEX, favoriteSortIndex);
        return getDatabase().updateOrInsert(mAccountTable.getName(), values, AccountTable.WELNEMEX_ID + " = ?", new String[]{accountId.getId()});
    }

    @Override
    public void updateAccount(Account account) {
        // The institution is written before the account row that stores its id in
        // INSTITUTION_WELNEMEX_ID.
        mInstitutionDao.updateInstitution(account.getInstitution());
        DatabaseColumnContentValues values = new DatabaseColumnContentValues();
        values.put(AccountTable.INSTITUTION_WELNEMEX_ID, account.getInstitution().getId().getId());
        values.put(AccountTable.WELNEMEX_ID, account.getId().getId());
        values.put(AccountTable.NAME, account.getName());
        values.put(AccountTable.CAN_CREATE_PAYMENTS, account.getCanCreatePayments());
        values.put(AccountTable.CAN_TRANSFER_FROM, account.getCanTransferFrom());
        values.put(AccountTable.HAS_REWARDS, account.getHasRewards());
        values.put(AccountTable.SHOW_BALANCE_AND_ACTIVITY, account.getShowBalanceAndActivity());
        values.put(AccountTable.NUMBERS, account.getNumbers());
        // Option-valued fields go through putOption helpers, and BigDecimal options are stored as
        // their toString text.
        values.putOptionString(AccountTable.ACCOUNT_HOLDER_NAME, account.getAccountHolderName());
        values.put(AccountTable.LOW_FUNDS_ALERT_ENABLED, account.getLowFundsAlertEnabled());
        // The threshold is converted with toString directly, so it must be non-null.
        values.put(AccountTable.LOW_FUNDS_ALERT_THRESHOLD, account.getLowFundsAlertThreshold().toString());
        values.put(AccountTable.AGGREGATION_STATUS, MappersKt.toDatabaseValue(account.getAggregationStatus()));
        values.put(AccountTable.ACCOUNT_STATUS, MappersKt.toDatabaseValue(account.getAccountStatus()));
        values.putOptionLong(AccountTable.AVAILABLE_UNTIL_DATE, account.getAvailableUntilDate());
        values.put(AccountTable.SHOW_IN_APP, account.getShowInApp());
        values.putOptionString(AccountTable.INTEREST_RATE, account.getInterestRate().map(BigDecimal::toString));
        values.putOptionString(AccountTable.PRINCIPAL_AMOUNT, account.getPrincipalAmount().map(BigDecimal::toString));
        values.putOptionLong(AccountTable.ORIGINATION_DATE, account.getOriginationDate());
        values.putOptionString(AccountTable.INTEREST_BALANCE, account.getInterestBalance().map(BigDecimal::toString));
        values.putOptionString(AccountTable.PAYOFF_BALANCE, account.getPayoffBalance().map(BigDecimal::toString));
        values.put(AccountTable.FAVORITE, account.getFavorite());
        values.putOptionInt(AccountTable.SORT_INDEX, account.getSortIndex());
        values.put(AccountTable.FORMATTED_META_DATA, account.formattedMetaData);
        // The Reg D count may be null, so it is wrapped in an Option before being stored.
        values.putOptionInt(AccountTable.REG_D_COUNT, Option.Companion.fromNullable(account.getRegDConfiguration().getCount()));
        values.put(AccountTable.REG_D_RESTRICTED, account.getRegDConfiguration().getRestricted());
        values.putOptionString(AccountTable.HOLD_AMOUNT, account.getHoldAmount().map(BigDecimal::toString));
        values.putOptionString(AccountTable.FLOAT_AMOUNT, account.getFloatAmount().map(BigDecimal::toString));
        values.putOptionString(AccountTable.ACCRUED_INTEREST, account.getAccruedInterest().map(BigDecimal::toString));
        values.putOptionString(AccountTable.AVAILABLE_SWEEP_AMOUNT, account.getAvailableSweepAmount().map(BigDecimal::toString));
        values.putOptionString(AccountTable.OVERDRAFT_PROTECTION_AMOUNT, account.getOverdraftProtectionAmount().map(BigDecimal::toString));
        values.putOptionString(AccountTable.OVERDRAFT_LIMIT, account.getOverdraftLimit().map(BigDecimal::toString));
        values.putOptionString(AccountTable.BOUNCE_PROTECTION_AMOUNT, account.getBounceProtectionAmount().map(BigDecimal::toString));

        // These fields, including FETCHED_DATE, are only written when the incoming account is not
        // older than the stored one. For example, incoming fetched date 100 against stored 200
        // leaves the stored balance, type and payment fields as they are, while the fields above
        // are still overwritten.
        if (!olderFetchedDateThanStored(account)) {
            values.putOptionString(AccountTable.PAYMENT_DUE_AMOUNT, account.getPaymentDueAmount().map(BigDecimal::toString));
            values.putOptionLong(AccountTable.PAYMENT_DUE_DATE, account.getPaymentDueDate());
            values.putOptionString(AccountTable.MINIMUM_PAYMENT_DUE, account.getMinimumPaymentDue().map(BigDecimal::toString));
            values.putOptionString(AccountTable.CREDIT_LIMIT, account.getCreditLimit().map(BigDecimal::toString));
            values.put(AccountTable.TYPE, MappersKt.toDatabaseValue(account.getType()));
            values.putOptionString(AccountTable.SUB_TYPE, account.getSubType());
            values.putOptionString(AccountTable.AVAILABLE_CREDIT, account.getAvailableCredit().map(BigDecimal::toString));
            // The balance is not optional here and toString is called on it directly, so it must
            // be non-null.
            values.put(AccountTable.BALANCE, account.getBalance().toString());
            values.putOptionString(AccountTable.AVAILABLE_BALANCE, account.getAvailableBalance().map(BigDecimal::toString));
            values.put(AccountTable.FETCHED_DATE, account.getFetchedDate());
        }

        // The row for this id is updated, or inserted with the values above when no row exists.
        getDatabase().updateOrInsertByWelnemexId(mAccountTable.getName(), values, account.getId().getId(), AccountTable.WELNEMEX_ID.columnName);
    }

    @Override
    public void enrichAccount(AccountEnrichment enrichment) {
        // An enrichment older than the stored account is dropped entirely, and equal fetched dates
        // still go through.
        if (olderFetchedDateThanStored(enrichment)) {
           return;
        }
        DatabaseColumnContentValues values = new DatabaseColumnContentValues();
        // WELNEMEX_ID is part of the values so that a row inserted on the upsert path is keyed to
        // this account.
        values.put(AccountTable.WELNEMEX_ID, enrichment.getId().getId());
        values.putOptionString(AccountTable.PAYMENT_DUE_AMOUNT, enrichment.getPaymentDueAmount().map(BigDecimal::toString));
        values.putOptionLong(AccountTable.PAYMENT_DUE_DATE, enrichment.getPaymentDueDate());
        values.putOptionString(AccountTable.MINIMUM_PAYMENT_DUE, enrichment.getMinimumPaymentDue().map(BigDecimal::toString));
        values.putOptionString(AccountTable.CREDIT_LIMIT, enrichment.getCreditLimit().map(BigDecimal::toString));
        values.put(AccountTable.TYPE, MappersKt.toDatabaseValue(enrichment.getType()));
        values.putOptionString(AccountTable.SUB_TYPE, enrichment.getSubType());
        values.putOptionString(AccountTable.AVAILABLE_CREDIT, enrichment.getAvailableCredit().map(BigDecimal::toString));
        values.put(AccountTable.BALANCE, enrichment.getBalance().toString());
        values.putOptionString(AccountTable.AVAILABLE_BALANCE, enrichment.getAvailableBalance().map(BigDecimal::toString));
        values.put(AccountTable.FETCHED_DATE, enrichment.getFetchedDate());
        values.putOptionLong(AccountTable.ORIGINATION_DATE, enrichment.getOriginationDate());
        values.putOptionString(AccountTable.INTEREST_RATE, enrichment.getInterestRate().map(BigDecimal::toString));
        values.putOptionString(AccountTable.INTEREST_BALANCE, enrichment.getInterestBalance().map(BigDecimal::toString));
        values.putOptionString(AccountTable.PRINCIPAL_AMOUNT, enrichment.getPrincipalAmount().map(BigDecimal::toString));
        values.putOptionString(AccountTable.PAYOFF_BALANCE, enrichment.getPayoffBalance().map(BigDecimal::toString));

        // Only the enrichment columns are written, and other stored account fields are left
        // untouched.
        getDatabase().updateOrInsertByWelnemexId(mAccountTable.getName(), values, enrichment.getId().getId(), AccountTable.WELNEMEX_ID.columnName);
    }

    @Override
    public void updateName(AccountId accountId, String name) {
        DatabaseColumnContentValues values = new DatabaseColumnContentValues();
        values.put(AccountTable.NAME, name);
        // This is a plain update, so nothing happens when no row has this id, unlike the upsert
        // paths above.
        getDatabase().update(mAccountTable.getName(), values, AccountTable.WELNEMEX_ID + " = ?",
                new String[]{accountId.getId()}
        );
    }

    @Override
    public void deleteAccountsById(List<AccountId> accountIds) {
        // DaoUtils turns the ids into a condition fragment placed after the column name, plus the
        // matching argument strings.
        Pair<String, List<String>> argsInsert = DaoUtils.inArgumentConstructor(accountIds, AccountId::getId);
        getDatabase().delete(mAccountTable.getName(),
                AccountTable.WELNEMEX_ID + " " + argsInsert.getFirst(),
                argsInsert.getSecond().toArray(new String[argsInsert.getSecond().size()]));
    }

    @Override
    public Flowable<Option<Account>> observeAccount(AccountId accountId) {
        // This emits an empty Option whenever readAccount finds no named row for the id. Change
        // observation is tied to the account table.
        return DatabaseTablesKt.observingRead(mAccountTable, () -> Option.Companion.fromNullable(readAccount(accountId)));
    }

    /**
     * Builds a SQL selection string and its argument list side by side, one condition at a time.
     * The class is an inner class so it can use the account table, the institution table and
     * getDatabase.
     */
    private class AccountQuery {
        private static final String SEPARATOR = " AND ";
        private String mSelection;
        private ArrayList<String> mSelectionArgs = new ArrayList<>();
        private String mOrderBy = null;
        private DatabaseTableInterface mBaseTable;

        private AccountQuery(DatabaseTableInterface baseTable) {
            mBaseTable = baseTable;
            // The selection is never empty after construction, so every condition added later is
            // preceded by AND.
            mSelection = getColumn(mAccountTable, AccountTable.NAME) + " IS NOT NULL";
        }

        private void addAccountIdArgument(String accountId) {
            addArgument(mAccountTable, AccountTable.WELNEMEX_ID, accountId);
        }

        private void addAccountWelnemexIdsArgument(List<String> accountIds) {
            addInArgument(mAccountTable, AccountTable.WELNEMEX_ID, accountIds);
        }

        private void addShowInAppArgument() {
            addArgument(mAccountTable, AccountTable.SHOW_IN_APP, "1");
        }

        private void addShowBalanceAndActivityArgument() {
            addArgument(mAccountTable, AccountTable.SHOW_BALANCE_AND_ACTIVITY, "1");
        }

        /**
         * Runs the query with the arguments added so far.
         *
         * @return a Cursor over the base table
         */
        private Cursor execute() {
            // The selection arguments are passed as an array only when there are any, and the
            // order defaults to the name column unless mOrderBy is set.
            mSelectionArgs.trimToSize();
            return getDatabase().query(
                    mBaseTable.getName(), mBaseTable.getColumns(),
                    mSelection.length() > 0 ? mSelection : null,
                    mSelectionArgs.size() > 0 ? mSelectionArgs.toArray(new String[mSelectionArgs.size()]) : null,
                    null, null,
                    mOrderBy == null ? getColumn(mAccountTable, AccountTable.NAME)  // default is to sort by the name column
                            : mOrderBy
            );
        }

        /**
         * The fragment from DaoUtils is appended after the column name, and its arguments are
         * added in the same order as its placeholders.
         */
        private void addInArgument(DatabaseTable table, DatabaseColumn column, List<String> values) {
            addSeparatorIfNeeded();
            Pair<String, List<String>> inArgs = DaoUtils.inArgumentConstructor(values, String::toString);
            mSelection += String.format("%s %s", getColumn(table, column), inArgs.getFirst());
            mSelectionArgs.addAll(inArgs.getSecond());
        }

        private void addArgument(DatabaseTable table, DatabaseColumn column, String value) {
            addArgument(new Argument(table, column, " =?", value));
        }

        /**
         * Each condition text and its value are appended together, which keeps the ? placeholders
         * and mSelectionArgs in the same order.
         */
        private void addArgument(Argument argument) {
            addSeparatorIfNeeded();
            mSelection += getColumn(argument.table, argument.column) +
                    argument.condition;
            mSelectionArgs.add(argument.value);
        }

        /**
         * With the account table as base, bare column names are used. Any other base, such as the
         * view used by every read here, gets names qualified by their source table through
         * getColumnName.
         */
        private String getColumn(DatabaseTable table, DatabaseColumn column) {
            if (mBaseTable == mAccountTable) {
                return column.toString();
            } else {
                return table.getColumnName(column);
            }
        }

        private void addSeparatorIfNeeded() {
            // Only the initial empty state skips the separator, and the constructor's name
            // condition already rules that out.
            if (mSelection.length() > 0) {
                mSelection += SEPARATOR;
            }
        }

        private void addAccountTypeArgument(AccountType type) {
            // The type is compared by its stored integer value in text form, as all selection
            // arguments are strings.
            addArgument(mAccountTable, AccountTable.TYPE, Integer.toString(MappersKt.toDatabaseValue(type)));
        }

        private void addInstitutionIdArgument(InstitutionId institutionId) {
            // The institution id is matched on the institution table's WELNEMEX_ID column, which
            // is only reachable through the joined view.
            addArgument(mInstitutionTable, InstitutionTable.Companion.getWELNEMEX_ID(), institutionId.getId());
        }

        private void addCanCreatePaymentsArgument() {
            addArgument(mAccountTable, AccountTable.CAN_CREATE_PAYMENTS, "1");
        }

        private void addNotAccountTypeArgument(AccountType type) {
            // The negated form uses the same stored type value as addAccountTypeArgument, with the
            // condition " !=?".
            addNotArgument(mAccountTable, AccountTable.TYPE, Integer.toString(MappersKt.toDatabaseValue(type)));
        }

        private void addNotArgument(DatabaseTable table, DatabaseColumn column, String value) {
            addArgument(new Argument(table, column, " !=?", value));
        }
    }

    @SuppressWarnings("PackageVisibleField")
    private static class Argument {
        DatabaseTable table;
        DatabaseColumn column;
        String condition;
        String value;

        public Argument(DatabaseTable table, DatabaseColumn column, String condition, String value) {
            this.table = table;
            this.column = column;
            this.condition = condition;
            this.value = value;
        }
    }
}
