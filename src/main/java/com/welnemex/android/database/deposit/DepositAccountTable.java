package com.welnemex.android.database.deposit;

import com.welnemex.android.database.framework.AndroidDatabase;
import com.welnemex.android.database.framework.column.DatabaseColumn;
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration;
import com.welnemex.android.database.framework.column.DatabaseColumnType;
import com.welnemex.android.database.framework.table.DatabaseTable;
import com.welnemex.android.utils.SchedulerProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Deposit accounts table. getColumns gives the current schema, and upgradeDatabase holds the
 * per-version steps that lead to it.
 */
@Singleton
public class DepositAccountTable extends DatabaseTable {

    public static final String TABLE_NAME = "depositAccounts";

    /**
     * welnemexId must stay unique because DepositWithAccountView joins deposits to accounts on it.
     */
    public static final DatabaseColumn WELNEMEX_ID =
            new DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE);
    public static final DatabaseColumn NAME = new DatabaseColumn("name", DatabaseColumnType.STRING);
    public static final DatabaseColumn RDC_ACCOUNT_TYPE =
            new DatabaseColumn("rdcAccountType", DatabaseColumnType.INTEGER);
    public static final DatabaseColumn STATUS = new DatabaseColumn("status", DatabaseColumnType.INTEGER);
    public static final DatabaseColumn ACCOUNT_ID =
            new DatabaseColumn("accountId", DatabaseColumnType.STRING);

    @Inject
    public DepositAccountTable(final SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
    }

    @Override
    public String getName() {
        return TABLE_NAME;
    }

    @Override
    public DatabaseColumn[] getColumns() {
        return new DatabaseColumn[] {
                WELNEMEX_ID, NAME, RDC_ACCOUNT_TYPE, STATUS, ACCOUNT_ID
        };
    }

    @Override
    public void upgradeDatabase(final AndroidDatabase db, int oldVersion) {
        // Only the step for that exact oldVersion runs. Any other version leaves the table
        // unchanged.
        switch (oldVersion) {
            case 22:
                addColumn(db, new DatabaseColumn("numbers", DatabaseColumnType.STRING));
                break;
            // Placeholders are removed first, so rows with a null welnemexId are deleted outright
            // instead of one surviving deduplication.
            case 116:
                // Delete placeholder data with null names or welnemex IDs.
                deletePlaceholders(db);

                // Make the WELNEMEX_ID column unique
                upgradeWelnemexIdColumnToBeUnique(db);
                break;
            case 170:
                addColumn(db, new DatabaseColumn("accountId", DatabaseColumnType.STRING));
            default:
                break;
        }
    }

    private void deletePlaceholders(final AndroidDatabase db) {
        final String query = "DELETE FROM depositAccounts WHERE name IS NULL OR welnemexId IS NULL";
        db.execSQL(query);
    }

    // Recreates the welnemexId index as unique, keeping only the first row of each duplicate group.
    private void upgradeWelnemexIdColumnToBeUnique(final AndroidDatabase db) {
        // Without IF EXISTS, this drop fails unless the index is already present.
        db.execSQL("DROP INDEX depositAccounts_welnemexId_index");
        // Duplicates must go before the unique index is built, or index creation fails. Example:
        // rowids 3, 5 and 9 share welnemexId "x", so rows 5 and 9 are deleted.
        final String removeDuplicates = "DELETE FROM depositAccounts WHERE rowid NOT IN ("
                + "SELECT MIN(rowid) FROM depositAccounts GROUP BY welnemexId)";
        db.execSQL(removeDuplicates);
        final String createUniqueIndex =
                "CREATE UNIQUE INDEX depositAccounts_welnemexId_index ON depositAccounts(welnemexId)";
        db.execSQL(createUniqueIndex);
    }
}
