/*
 * Declares the bills table to the shared DatabaseTable framework: its name, its thirteen column
 * definitions, and the data repairs applied when an older database is opened. Every private helper
 * is reached only through upgradeDatabase, which matches the old version against 29, 102, 122 or
 * 158 and runs that one step. The merchant step collects its updates and deletions while scanning
 * and applies them only after its cursor is closed. The dedupe step also resets the user table's
 * billsUpdatedSince when it removes rows.
 */
package com.welnemex.android.database.payee;

import android.database.Cursor;

import com.welnemex.android.database.framework.AndroidDatabase;
import com.welnemex.android.database.framework.column.DatabaseColumn;
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration;
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues;
import com.welnemex.android.database.framework.column.DatabaseColumnType;
import com.welnemex.android.database.framework.table.DatabaseTable;
import com.welnemex.android.utils.SchedulerProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Bills table keyed by a unique welnemexId. Upgrades run one step chosen by the exact previous schema
 * version.
 */
@Deprecated
@Singleton
public class BillTable extends DatabaseTable
{
	// region Constants
	/** Raw Table Name */
	public static final String	TABLE_NAME						= "bills";

	//region Raw Columns

	/** API Id */
	public static final DatabaseColumn	WELNEMEX_ID						= new DatabaseColumn("welnemexId",				DatabaseColumnType.STRING,		DatabaseColumnConfiguration.UNIQUE);

	/** Amount */
	public static final DatabaseColumn	AMOUNT							= new DatabaseColumn("amount",				DatabaseColumnType.STRING);

	/** Merchant id this payment originated from */
	public static final DatabaseColumn	MERCHANT_ID						= new DatabaseColumn("merchantWelnemexId",		DatabaseColumnType.STRING);

	/** Filtered Memo */
	public static final DatabaseColumn	FILTERED_MEMO					= new DatabaseColumn("filteredMemo",		DatabaseColumnType.STRING);

	/** Last Paid */
	public static final DatabaseColumn	LAST_PAID						= new DatabaseColumn("lastPaid",			DatabaseColumnType.INTEGER);

	/** Start date */
	public static final DatabaseColumn	START_DATE						= new DatabaseColumn("startDate",			DatabaseColumnType.INTEGER);

	/** Next due date */
	public static final DatabaseColumn	NEXT_DUE_DATE					= new DatabaseColumn("nextDueDate",			DatabaseColumnType.INTEGER);

	/** Repeat Period */
	public static final DatabaseColumn	REPEAT_PERIOD					= new DatabaseColumn("repeatPeriod",		DatabaseColumnType.INTEGER);

	/**Repeat Until */
	public static final DatabaseColumn	REPEAT_UNTIL					= new DatabaseColumn("repeatUntil",			DatabaseColumnType.INTEGER);

	/** Average amount */
	public static final DatabaseColumn	AVERAGE_AMOUNT					= new DatabaseColumn("averageAmount",		DatabaseColumnType.STRING);

	/** PUSH_ALERT_DAYS_AHEAD */
	public static final DatabaseColumn	PUSH_ALERT_DAYS_AHEAD			= new DatabaseColumn("pushAlertDaysAhead",	DatabaseColumnType.STRING);

	/** Bill Payable */
	public static final DatabaseColumn	BILL_PAYABLE					= new DatabaseColumn("billPayable",			DatabaseColumnType.INTEGER);

	/** Bill Pay Automatically Paid */
	public static final DatabaseColumn	BILL_PAY_AUTOMATICALLY_PAID		= new DatabaseColumn("billPayAutomaticallyPaid",				DatabaseColumnType.INTEGER);
	//endregion Raw Columns
	// endregion

	@Inject
	public BillTable(SchedulerProvider schedulerProvider)
	{
		super(schedulerProvider);
	}

	@Override
	public String getName()
	{
		return TABLE_NAME;
	}

	//region Create Table / Upgrade

	@Override
	public void upgradeDatabase(AndroidDatabase database, int oldVersion)
	{
		// Matches the exact previous version, not a range: oldVersion 102 runs only the merchant
		// step, while 30 or 157 match no case and leave the table untouched.
		switch (oldVersion)
		{
		case 29:	upgradeTo29(database);                  return;
		// The column has to exist before the migration writes merchant welnemexIds into it.
		case 102:	addColumn(database, MERCHANT_ID);
					migrateMerchantRowIdToWelnemexId(database); return;
		// Null placeholders go first, then duplicate welnemexIds are pruned so the unique index can
		// be built.
		case 122:	deletePlaceHolders(database);
					upgradeWelnemexIdIndexToBeUnique(database); return;
		case 158: replaceGripDecimalNull(database); return;
		}
	}

	/**
	 * Replaces the Integer.MIN_VALUE placeholder stored for missing decimals:
	 * amounts become zero and average amounts become null.
	 *
	 * @param database - the database to update
	 */
	private void replaceGripDecimalNull(AndroidDatabase database)
	{
		// The placeholder text is "-2147483648", and both updates compare by this exact string, so
		// a stored value written with a different scale, such as "-2147483648.00", is left as it
		// is.
		String incorrectDefault = new BigDecimal(Integer.MIN_VALUE).toString();

		DatabaseColumnContentValues amountValue = new DatabaseColumnContentValues();
		amountValue.put(AMOUNT.columnName, BigDecimal.ZERO.toPlainString());
		// Placeholder amounts become "0", so the amount stays non-null, while placeholder averages
		// below become SQL NULL.
		database.update(TABLE_NAME, amountValue, AMOUNT.columnName + " = ?", new String[]{ incorrectDefault });

		DatabaseColumnContentValues averageAmountValue = new DatabaseColumnContentValues();
		averageAmountValue.putNull(AVERAGE_AMOUNT.columnName);
		database.update(TABLE_NAME, averageAmountValue, AVERAGE_AMOUNT.columnName + " = ?", new String[]{ incorrectDefault });
	}

	private void upgradeTo29(AndroidDatabase database)
	{
		updateColumn(database, TABLE_NAME, LAST_PAID.columnName,      Long.valueOf(0), null);
		updateColumn(database, TABLE_NAME, NEXT_DUE_DATE.columnName,  Long.valueOf(0), null);
		updateColumn(database, TABLE_NAME, REPEAT_UNTIL.columnName,   Long.valueOf(0), null);

		updateColumn(database, TABLE_NAME, FILTERED_MEMO.columnName,  "", null);
	}

	private void migrateMerchantRowIdToWelnemexId(AndroidDatabase database)
	{
		// Selects all columns so the old merchantId column can be read alongside welnemexId.
		Cursor cursor = database.query(TABLE_NAME, new String[]{"*"}, null, null, null, null, null);

		// Updates are keyed by bill welnemexId; if two rows share an id, the later row's values
		// win, and each update's WHERE clause then reaches every row with that id.
		Map<String, DatabaseColumnContentValues> updatedMerchantValuesForWelnemexIds = new LinkedHashMap<>();
		List<String> orphanedBillWelnemexIds = new ArrayList<>();

		String welnemexIdKey = WELNEMEX_ID.columnName;
		if (cursor.moveToFirst())
		{
			do
			{
				String billsWelnemexId = cursor.getString(cursor.getColumnIndex(welnemexIdKey));

				long merchantId = cursor.getLong(cursor.getColumnIndex("merchantId"));
				// Rows with merchant id 0 are left unchanged and are neither updated nor deleted;
				// continue inside a do-while still reaches moveToNext, so the scan advances.
				if (merchantId == 0) continue;

				DatabaseColumnContentValues updatedMerchantValues = buildUpdatedValues(database, merchantId);
				// A null result means no merchants row has that _id. Example: merchantId 5 with a
				// merchants row whose welnemexId is "m5" sets merchantWelnemexId to "m5"; with no
				// row 5 the bill is deleted later.
				if (updatedMerchantValues == null) orphanedBillWelnemexIds.add(billsWelnemexId);
				else updatedMerchantValuesForWelnemexIds.put(billsWelnemexId, updatedMerchantValues);
			} while (cursor.moveToNext());
		}

		// Closed before any writes, so updates and deletes never run while this result set is
		// open.
		cursor.close();

		for (Map.Entry<String, DatabaseColumnContentValues> entry : updatedMerchantValuesForWelnemexIds.entrySet())
		{
			database.update(TABLE_NAME, entry.getValue(), welnemexIdKey + " = ?", new String[]{ entry.getKey() });
		}

		for (String welnemexId : orphanedBillWelnemexIds)
		{
			// Deletes run after all updates, so a welnemexId that landed in both collections
			// through duplicate rows ends up deleted.
			database.delete(TABLE_NAME, welnemexIdKey + " =?", new String[]{ welnemexId });
		}
	}

	private DatabaseColumnContentValues buildUpdatedValues(AndroidDatabase database, long merchantId)
	{
		DatabaseColumnContentValues updatedValues = new DatabaseColumnContentValues();

		// Looks up the merchant by its old local _id in the merchants table.
		Cursor cursor = database.query("merchants", new String[]{ "welnemexId" }, "_id = ?", new String[]{ Long.toString(merchantId) }, null, null, null);
		if (cursor.moveToFirst()) updatedValues.put(MERCHANT_ID.columnName, cursor.getString(cursor.getColumnIndex("welnemexId")));
		cursor.close();

		// Returns null instead of empty values so the caller can tell a missing merchant from a
		// found one.
		return updatedValues.size() > 0 ? updatedValues : null;
	}

	private void deletePlaceHolders(AndroidDatabase database)
	{
		// Removes every row lacking an amount or a welnemexId, whatever its other columns hold.
		database.delete(TABLE_NAME, AMOUNT.columnName + " IS NULL OR " + WELNEMEX_ID.columnName + " IS NULL", null);
	}

	private void upgradeWelnemexIdIndexToBeUnique(AndroidDatabase database)
	{
		// Drops the old index by name; without IF EXISTS this step needs that index to be present.
		// The same name is reused for the unique index below.
		database.execSQL("DROP INDEX " + TABLE_NAME + "_" + WELNEMEX_ID.columnName + "_index");
		// Keeps the lowest rowid for each welnemexId. Example: rows 3, 7 and 9 sharing one id leave
		// only row 3. Without this, creating the unique index fails.
		int removedRecordCount = database.delete(TABLE_NAME, "rowid NOT IN (SELECT MIN(rowid) FROM " + TABLE_NAME + " GROUP BY " + WELNEMEX_ID.columnName + ")", null);
		database.execSQL("CREATE UNIQUE INDEX " + TABLE_NAME + "_" + WELNEMEX_ID.columnName + "_index ON " + TABLE_NAME + "(" + WELNEMEX_ID.columnName + ")");
		// Runs only when duplicates were actually removed; if the table held none, the user row's
		// sync marker is kept.
		if (removedRecordCount > 0) clearUserBillsUpdatedSinceValue(database);
	}

	private void clearUserBillsUpdatedSinceValue(AndroidDatabase database)
	{
		DatabaseColumnContentValues updatedBillsSince = new DatabaseColumnContentValues();
		updatedBillsSince.put("billsUpdatedSince", Long.valueOf(0L));
		// A null WHERE clause updates every row in the user table, setting billsUpdatedSince to 0.
		database.update("user", updatedBillsSince, null, null);
	}
	//endregion Create Table / Upgrade

	@Override
	public DatabaseColumn[] getColumns()
	{
		// Builds a new array on each call listing the thirteen columns; the legacy merchantId
		// column read by the 102 step is not among them.
		return new DatabaseColumn[]
		{
			WELNEMEX_ID,
			AMOUNT,
			MERCHANT_ID,
			FILTERED_MEMO,
			LAST_PAID,
			START_DATE,
			NEXT_DUE_DATE,
			REPEAT_PERIOD,
			REPEAT_UNTIL,
			AVERAGE_AMOUNT,
			PUSH_ALERT_DAYS_AHEAD,
			BILL_PAYABLE,
			BILL_PAY_AUTOMATICALLY_PAID
		};
	}
}
