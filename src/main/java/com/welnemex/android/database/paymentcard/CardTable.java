/*
 * Defines the cards table of the local database and carries its schema history. getName and
 * getColumns describe the current layout, and upgradeDatabase applies the single schema step keyed
 * by the version being left. Most steps add columns with defaults. The 152 and 153 steps also
 * backfill the new columns row by row from the legacy status column, turning each status code into
 * flags, a card state and display text. The 125 step deletes placeholder rows and duplicate
 * welnemexId rows, then rebuilds the welnemexId index as unique. Scheduling and table helpers such
 * as addColumn come from the DatabaseTable base, which is fed by the injected SchedulerProvider.
 */
package com.welnemex.android.database.paymentcard;

import android.database.Cursor;

import com.welnemex.android.database.framework.AndroidDatabase;
import com.welnemex.android.database.framework.column.DatabaseColumn;
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration;
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues;
import com.welnemex.android.database.framework.column.DatabaseColumnType;
import com.welnemex.android.database.framework.table.DatabaseTable;
import com.welnemex.android.utils.SchedulerProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope makes the injector hand out one shared table object per component that holds
 * this scope.
 */
@Singleton
public class CardTable extends DatabaseTable {

    /**
     * The same name is hard-coded into the raw SQL of the version 3, 9 and 125 steps, so a rename
     * must change those strings too.
     */
    public static final String TABLE_NAME = "cards";

    /**
     * UNIQUE matches the unique cards_welnemexId_index that the version 125 upgrade builds, and each
     * migration update below relies on matching a single row by welnemexId.
     */
    public static final DatabaseColumn WELNEMEX_ID = new DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE);
    public static final DatabaseColumn NAME = new DatabaseColumn("name", DatabaseColumnType.STRING);
    /**
     * Rows where this is null are deleted by the version 125 step.
     */
    public static final DatabaseColumn NUMBER = new DatabaseColumn("number", DatabaseColumnType.STRING);
    /**
     * Added at version 145 with default 0, and no shown migration writes it, so upgraded rows keep
     * 0.
     */
    public static final DatabaseColumn CARD_TYPE = new DatabaseColumn("cardType", DatabaseColumnType.INTEGER);
    /**
     * This and the following INTEGER flag columns are filled with 0 or 1 by the version 152 and
     * 153 backfills.
     */
    public static final DatabaseColumn SHOULD_DISPLAY_TOGGLE = new DatabaseColumn("shouldDisplayToggle", DatabaseColumnType.INTEGER);
    public static final DatabaseColumn IS_CARD_TOGGLE_ACTIVE = new DatabaseColumn("isCardToggleActive", DatabaseColumnType.INTEGER);
    public static final DatabaseColumn CAN_REPORT_LOST_STOLEN = new DatabaseColumn("canReportLostStolen", DatabaseColumnType.INTEGER);
    public static final DatabaseColumn CAN_REORDER = new DatabaseColumn("canReorder", DatabaseColumnType.INTEGER);
    /**
     * The constant name differs from its column name, canActivateNew, and SQL and content values
     * must use the column string.
     */
    public static final DatabaseColumn CARD_ACTIVATE_NEW = new DatabaseColumn("canActivateNew", DatabaseColumnType.INTEGER);
    public static final DatabaseColumn CAN_MANAGE_TRAVEL_NOTICES = new DatabaseColumn("canManageTravelNotices", DatabaseColumnType.INTEGER);
    /**
     * The backfill writes 0 for Active statuses, and 1 for Ordered, Locked and Disabled. It writes
     * 2 for Deactivated, Activation required, Stolen, Lost, Expired and Closed, and -1 for
     * Unknown.
     */
    public static final DatabaseColumn CARD_STATE = new DatabaseColumn("cardState", DatabaseColumnType.INTEGER);
    public static final DatabaseColumn DISPLAY_FRIENDLY_STATUS = new DatabaseColumn("displayFriendlyStatus", DatabaseColumnType.STRING);
    /**
     * The backfill sets this only for statuses 12, 8, 7 and 6, and leaves it untouched for every
     * other status.
     */
    public static final DatabaseColumn SUPPORT_MESSAGE = new DatabaseColumn("supportMessage", DatabaseColumnType.STRING);
    /**
     * Added at version 154 with default 0 and never backfilled, so every upgraded card starts at
     * 0.
     */
    public static final DatabaseColumn CAN_MANAGE_ALERTS_AND_PROTECTIONS = new DatabaseColumn("canManageAlertsAndProtections", DatabaseColumnType.INTEGER);

    @Inject
    public CardTable(SchedulerProvider schedulerProvider) {
        // The scheduler goes straight to the DatabaseTable base, and every column field is static,
        // so each instance holds no state of its own.
        super(schedulerProvider);
    }

    @Override
    public String getName() {
        return TABLE_NAME;
    }

    @Override
    public DatabaseColumn[] getColumns() {
        // A new array is returned on each call, so no caller can alter a shared one. The legacy
        // status column, which the 152 and 153 migrations still read, is not in this list.
        return new DatabaseColumn[]{WELNEMEX_ID, NAME, NUMBER, CARD_TYPE, SHOULD_DISPLAY_TOGGLE, IS_CARD_TOGGLE_ACTIVE,
                CAN_REPORT_LOST_STOLEN, CAN_REORDER, CARD_ACTIVATE_NEW, CAN_MANAGE_TRAVEL_NOTICES, CARD_STATE,
                DISPLAY_FRIENDLY_STATUS, SUPPORT_MESSAGE, CAN_MANAGE_ALERTS_AND_PROTECTIONS};
    }

    @Override
    public void upgradeDatabase(AndroidDatabase database, int fromVersion) {
        // Each case ends in break, so one call applies only the step for this exact fromVersion,
        // and a version with no case changes nothing. Cases are listed newest first.
        switch (fromVersion) {
            case 154:
                // The default of 0 gives existing cards a value at once, and no row-by-row
                // backfill follows.
                addColumn(database, new DatabaseColumn("canManageAlertsAndProtections", DatabaseColumnType.INTEGER, "0"));
                break;
            case 153:
                migrateTo153(database);
                break;
            case 152:
                migrateTo152(database);
                break;
            case 145:
                // The default of 0 covers existing rows, and cardType is not derived from status.
                addColumn(database, new DatabaseColumn("cardType", DatabaseColumnType.INTEGER, "0"));
                break;
            case 125:
                // Placeholders go first so that none of them is kept as the surviving lowest-rowid
                // copy in the duplicate cleanup, which would delete the real row sharing its
                // welnemexId.
                deletePlaceHolders(database);
                upgradeWelnemexIdIndexToBeUnique(database);
                break;
            case 119:
                // IF EXISTS keeps this step from failing where these tables were never created.
                database.execSQL("DROP TABLE IF EXISTS amountRules");
                database.execSQL("DROP TABLE IF EXISTS typeRules");
                break;
            case 9:
                // This discards every existing card row and recreates the table with a status
                // column and an accountId reference to accounts, so the enabled column of the
                // version 3 layout is gone.
                database.execSQL("DROP TABLE IF EXISTS cards");
                database.execSQL("CREATE TABLE cards (_id integer primary key autoincrement, welnemexId text, name text, number text, status integer, accountId integer references accounts(accountId))");
                break;
            case 3:
                // A plain CREATE TABLE with no IF NOT EXISTS, so this step expects no cards table
                // to exist yet.
                database.execSQL("CREATE TABLE cards (_id integer primary key autoincrement, welnemexId text, name text, number text, enabled integer)");
                break;
        }
    }


    /**
     * The columns are added before migrateToUseDisplayValues runs because its updates write into
     * them, and an update naming a missing column would fail.
     */
    private void migrateTo152(AndroidDatabase database) {
        addColumn(database, new DatabaseColumn("shouldDisplayToggle", DatabaseColumnType.INTEGER, "0"));
        addColumn(database, new DatabaseColumn("isCardToggleActive", DatabaseColumnType.INTEGER, "0"));
        addColumn(database, new DatabaseColumn("canReportLostStolen", DatabaseColumnType.INTEGER, "0"));
        addColumn(database, new DatabaseColumn("canReorder", DatabaseColumnType.INTEGER, "0"));
        addColumn(database, new DatabaseColumn("canActivateNew", DatabaseColumnType.INTEGER, "0"));
        addColumn(database, new DatabaseColumn("cardState", DatabaseColumnType.INTEGER, "0"));
        addColumn(database, new DatabaseColumn("displayFriendlyStatus", DatabaseColumnType.STRING, ""));
        addColumn(database, new DatabaseColumn("supportMessage", DatabaseColumnType.STRING));
        migrateToUseDisplayValues(database);
    }

    /**
     * Derives the display flags, card state and status text of every card from its legacy status column.
     */
    private void migrateToUseDisplayValues(AndroidDatabase database) {
        // Reads every row with no filter or order, taking only the key and the legacy status that
        // the mapping needs.
        Cursor cursor = database.query(TABLE_NAME, new String[]{"welnemexId", "status"}, null, null, null, null, null);
        // An empty table skips the loop, and the cursor is still closed below.
        if (cursor.moveToFirst()) {
            do {
                // The key is read as text and passed back as the update's selection argument.
                String cardId = cursor.getString(cursor.getColumnIndex("welnemexId"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                // A fresh values object per row keeps the columns set for one card from carrying
                // into the next.
                DatabaseColumnContentValues values = new DatabaseColumnContentValues();
                // Each status fills the same seven columns, plus supportMessage for four of them.
                // For example, status 4 yields shouldDisplayToggle 1, isCardToggleActive 0,
                // canReportLostStolen 1, canReorder 1, canActivateNew 0, cardState 1 and "Locked".
                switch (status) {
                    // Statuses 14, 13, 2 and 0 all show "Active" with cardState 0 and differ only
                    // in their toggle and reorder flags. Status 14 hides the toggle, while 13
                    // shows it switched on.
                    case 14:
                        values.put("shouldDisplayToggle", Integer.valueOf(0));
                        values.put("isCardToggleActive", Integer.valueOf(0));
                        values.put("canReportLostStolen", Integer.valueOf(1));
                        values.put("canReorder", Integer.valueOf(0));
                        values.put("canActivateNew", Integer.valueOf(0));
                        values.put("cardState", Integer.valueOf(0));
                        values.put("displayFriendlyStatus", "Active");
                        break;
                    case 13:
                        values.put("shouldDisplayToggle", Integer.valueOf(1));
                        values.put("isCardToggleActive", Integer.valueOf(1));
                        values.put("canReportLostStolen", Integer.valueOf(1));
                        values.put("canReorder", Integer.valueOf(0));
                        values.put("canActivateNew", Integer.valueOf(0));
                        values.put("cardState", Integer.valueOf(0));
                        values.put("displayFriendlyStatus", "Active");
                        break;
                    case 12:
                        values.put("shouldDisplayToggle", Integer.valueOf(0));
                        values.put("isCardToggleActive", Integer.valueOf(0));
                        values.put("canReportLostStolen", Integer.valueOf(1));
                        values.put("canReorder", Integer.valueOf(0));
                        values.put("canActivateNew", Integer.valueOf(0));
                        values.put("cardState", Integer.valueOf(2));
                        values.put("displayFriendlyStatus", "Deactivated");
                        values.put("supportMessage", "We’ve found suspicious activity on your card. Contact us or report the card lost/stolen.");
                        break;
                    // Statuses 11, 10 and 9 all read "Ordered" with cardState 1 and differ in two
                    // flags. Status 11 allows activation only, 10 allows activation and
                    // lost/stolen reports, and 9 allows neither.
                    case 11:
                        values.put("shouldDisplayToggle", Integer.valueOf(0));
                        values.put("isCardToggleActive", Integer.valueOf(0));
                        values.put("canReportLostStolen", Integer.valueOf(0));
                        values.put("canReorder", Integer.valueOf(0));
                        values.put("canActivateNew", Integer.valueOf(1));
                        values.put("cardState", Integer.valueOf(1));
                        values.put("displayFriendlyStatus", "Ordered");
                        break;
                    case 10:
                        values.put("shouldDisplayToggle", Integer.valueOf(0));
                        values.put("isCardToggleActive", Integer.valueOf(0));
                        values.put("canReportLostStolen", Integer.valueOf(1));
                        values.put("canReorder", Integer.valueOf(0));
                        values.put("canActivateNew", Integer.valueOf(1));
                        values.put("cardState", Integer.valueOf(1));
                        values.put("displayFriendlyStatus", "Ordered");
                        break;
                    case 9:
                        values.put("shouldDisplayToggle", Integer.valueOf(0));
                        values.put("isCardToggleActive", Integer.valueOf(0));
                        values.put("canReportLostStolen", Integer.valueOf(0));
                        values.put("canReorder", Integer.valueOf(0));
                        values.put("canActivateNew", Integer.valueOf(0));
                        values.put("cardState", Integer.valueOf(1));
                        values.put("displayFriendlyStatus", "Ordered");
                        break;
                    case 8:
                        values.put("shouldDisplayToggle", Integer.valueOf(0));
                        values.put("isCardToggleActive", Integer.valueOf(0));
                        values.put("canReportLostStolen", Integer.valueOf(0));
                        values.put("canReorder", Integer.valueOf(0));
                        values.put("canActivateNew", Integer.valueOf(0));
                        values.put("cardState", Integer.valueOf(2));
                        values.put("displayFriendlyStatus", "Activation required");
                        values.put("supportMessage", "Please contact us to activate your card.");
                        break;
                    case 7:
                        values.put("shouldDisplayToggle", Integer.valueOf(0));
                        values.put("isCardToggleActive", Integer.valueOf(0));
                        values.put("canReportLostStolen", Integer.valueOf(0));
                        values.put("canReorder", Integer.valueOf(0));
                        values.put("canActivateNew", Integer.valueOf(0));
                        values.put("cardState", Integer.valueOf(2));
                        values.put("displayFriendlyStatus", "Stolen");
                        values.put("supportMessage", "This card can no longer be used, contact us to order a new one.");
                        break;
                    // Statuses 7 and 6 share one support message and set all five flags to 0,
                    // differing only in the displayed text.
                    case 6:
                        values.put("shouldDisplayToggle", Integer.valueOf(0));
                        values.put("isCardToggleActive", Integer.valueOf(0));
                        values.put("canReportLostStolen", Integer.valueOf(0));
                        values.put("canReorder", Integer.valueOf(0));
                        values.put("canActivateNew", Integer.valueOf(0));
                        values.put("cardState", Integer.valueOf(2));
                        values.put("displayFriendlyStatus", "Lost");
                        values.put("supportMessage", "This card can no longer be used, contact us to order a new one.");
                        break;
                    case 5:
                        values.put("shouldDisplayToggle", Integer.valueOf(0));
                        values.put("isCardToggleActive", Integer.valueOf(0));
                        values.put("canReportLostStolen", Integer.valueOf(0));
                        values.put("canReorder", Integer.valueOf(1));
                        values.put("canActivateNew", Integer.valueOf(0));
                        values.put("cardState", Integer.valueOf(2));
                        values.put("displayFriendlyStatus", "Expired");
                        break;
                    case 4:
                        values.put("shouldDisplayToggle", Integer.valueOf(1));
                        values.put("isCardToggleActive", Integer.valueOf(0));
                        values.put("canReportLostStolen", Integer.valueOf(1));
                        values.put("canReorder", Integer.valueOf(1));
                        values.put("canActivateNew", Integer.valueOf(0));
                        values.put("cardState", Integer.valueOf(1));
                        values.put("displayFriendlyStatus", "Locked");
                        break;
                    case 3:
                        values.put("shouldDisplayToggle", Integer.valueOf(0));
                        values.put("isCardToggleActive", Integer.valueOf(0));
                        values.put("canReportLostStolen", Integer.valueOf(0));
                        values.put("canReorder", Integer.valueOf(0));
                        values.put("canActivateNew", Integer.valueOf(0));
                        values.put("cardState", Integer.valueOf(2));
                        values.put("displayFriendlyStatus", "Closed");
                        break;
                    case 2:
                        values.put("shouldDisplayToggle", Integer.valueOf(1));
                        values.put("isCardToggleActive", Integer.valueOf(1));
                        values.put("canReportLostStolen", Integer.valueOf(1));
                        values.put("canReorder", Integer.valueOf(1));
                        values.put("canActivateNew", Integer.valueOf(0));
                        values.put("cardState", Integer.valueOf(0));
                        values.put("displayFriendlyStatus", "Active");
                        break;
                    case 1:
                        values.put("shouldDisplayToggle", Integer.valueOf(1));
                        values.put("isCardToggleActive", Integer.valueOf(0));
                        values.put("canReportLostStolen", Integer.valueOf(1));
                        values.put("canReorder", Integer.valueOf(0));
                        values.put("canActivateNew", Integer.valueOf(0));
                        values.put("cardState", Integer.valueOf(1));
                        values.put("displayFriendlyStatus", "Disabled");
                        break;
                    case 0:
                        values.put("shouldDisplayToggle", Integer.valueOf(1));
                        values.put("isCardToggleActive", Integer.valueOf(1));
                        values.put("canReportLostStolen", Integer.valueOf(1));
                        values.put("canReorder", Integer.valueOf(1));
                        values.put("canActivateNew", Integer.valueOf(0));
                        values.put("cardState", Integer.valueOf(0));
                        values.put("displayFriendlyStatus", "Active");
                        break;
                    // Any status outside -1 to 14 lands here too. For example, 15 gives cardState
                    // -1, "Unknown" and all flags 0, with supportMessage untouched.
                    case -1:
                    default:
                        values.put("shouldDisplayToggle", Integer.valueOf(0));
                        values.put("isCardToggleActive", Integer.valueOf(0));
                        values.put("canReportLostStolen", Integer.valueOf(0));
                        values.put("canReorder", Integer.valueOf(0));
                        values.put("canActivateNew", Integer.valueOf(0));
                        values.put("cardState", Integer.valueOf(-1));
                        values.put("displayFriendlyStatus", "Unknown");

                }
                // Keyed by welnemexId, which is unique since version 125, so each update touches one
                // row.
                database.update(TABLE_NAME, values, "welnemexId = ?", new String[]{cardId});
            } while (cursor.moveToNext());
        }
        // The cursor is closed only after the loop ends, so it stays open across every update.
        cursor.close();
    }

    /**
     * The column is added before the backfill because the backfill writes into it.
     */
    private void migrateTo153(AndroidDatabase database) {
        addColumn(database, new DatabaseColumn("canManageTravelNotices", DatabaseColumnType.INTEGER, "0"));
        migrateToUseCanManageTravelNoticesDisplayValue(database);
    }

    /**
     * Derives the travel notice flag of every card from its legacy status column.
     */
    private void migrateToUseCanManageTravelNoticesDisplayValue(AndroidDatabase database) {
        // The same key-and-status query as the earlier backfill, over every row.
        Cursor cursor = database.query(TABLE_NAME, new String[]{"welnemexId", "status"}, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                String cardId = cursor.getString(cursor.getColumnIndex("welnemexId"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                DatabaseColumnContentValues values = new DatabaseColumnContentValues();
                // Only statuses 14, 13, 2 and 0 get 1, exactly those mapped to "Active" by
                // migrateToUseDisplayValues. Every other value, unlisted ones included, gets 0.
                // The values are passed as the strings "1" and "0", unlike the Integer values of
                // the earlier backfill.
                switch (status) {
                    case 14:
                        values.put("canManageTravelNotices", "1");
                        break;
                    case 13:
                        values.put("canManageTravelNotices", "1");
                        break;
                    case 12:
                        values.put("canManageTravelNotices", "0");
                        break;
                    case 11:
                        values.put("canManageTravelNotices", "0");
                        break;
                    case 10:
                        values.put("canManageTravelNotices", "0");
                        break;
                    case 9:
                        values.put("canManageTravelNotices", "0");
                        break;
                    case 8:
                        values.put("canManageTravelNotices", "0");
                        break;
                    case 7:
                        values.put("canManageTravelNotices", "0");
                        break;
                    case 6:
                        values.put("canManageTravelNotices", "0");
                        break;
                    case 5:
                        values.put("canManageTravelNotices", "0");
                        break;
                    case 4:
                        values.put("canManageTravelNotices", "0");
                        break;
                    case 3:
                        values.put("canManageTravelNotices", "0");
                        break;
                    case 2:
                        values.put("canManageTravelNotices", "1");
                        break;
                    case 1:
                        values.put("canManageTravelNotices", "0");
                        break;
                    case 0:
                        values.put("canManageTravelNotices", "1");
                        break;
                    case -1:
                    default:
                        values.put("canManageTravelNotices", "0");
                        break;
                }
                // The same welnemexId selection as the earlier backfill, so each row gets only its
                // own flag.
                database.update(TABLE_NAME, values, "welnemexId = ?", new String[]{cardId});
            } while (cursor.moveToNext());
        }
        // The cursor is released once the loop ends, and also when the table was empty.
        cursor.close();
    }

    private void deletePlaceHolders(AndroidDatabase database) {
        // Removes rows missing either a card number or a welnemexId. Any such row is deleted, not
        // repaired.
        database.delete(TABLE_NAME, "number IS NULL OR welnemexId IS NULL", null);
    }

    private void upgradeWelnemexIdIndexToBeUnique(AndroidDatabase database) {
        // A plain DROP INDEX, so the earlier non-unique index must exist at this point.
        database.execSQL("DROP INDEX cards_welnemexId_index");
        // Keeps the lowest rowid for each welnemexId and deletes the other copies. For example,
        // rowids 4, 9 and 12 sharing one welnemexId leave only 4.
        database.execSQL("DELETE FROM cards WHERE rowid NOT IN (SELECT MIN(rowid) FROM cards GROUP BY welnemexId)");
        // The unique index is built only after the duplicates are gone, since creating it over
        // repeated welnemexId values would fail.
        database.execSQL("CREATE UNIQUE INDEX cards_welnemexId_index ON cards(welnemexId)");
    }
}
