/*
 * Abstract base for app tables: it builds table-qualified column names, adds missing columns
 * during upgrades, rewrites column values and broadcasts content changes. Column names are cached
 * per instance in a map after first use. Each change notification goes out on two channels: an
 * RxJava PublishProcessor and a coroutine MutableStateFlow. DatabaseView reads both public fields
 * directly to merge the changes of every table it joins. Upgrade helpers run raw SQL through
 * AndroidDatabase and check the live schema first.
 */
package com.welnemex.android.database.framework.table;

import android.database.Cursor;

import arrow.core.Option;

import com.welnemex.android.database.framework.AndroidDatabase;
import com.welnemex.android.database.framework.column.DatabaseColumn;
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues;
import com.welnemex.android.utils.OptionsKt;
import com.welnemex.android.utils.SchedulerProvider;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class DatabaseTable implements DatabaseTableInterface {

    @SuppressWarnings("WeakerAccess") public final SchedulerProvider mSchedulerProvider;

    /**
     * Cache from column to its qualified name, filled lazily by getColumnName.
     */
    private Map<DatabaseColumn, String> mColumnNameMap;

    /**
     * Emits only to subscribers present at the time of onNext; nothing is replayed to late
     * subscribers.
     */
    public PublishProcessor<Unit> changeProcessor;

    /**
     * Holds the latest change marker; notifyContentsChanged stores a new instance on every call.
     */
    public MutableStateFlow<DatabaseTableContentsChanged> mTableContentsChanged;

    public DatabaseTable(SchedulerProvider schedulerProvider) {
        mColumnNameMap = new LinkedHashMap<>();
        changeProcessor = PublishProcessor.create();
        mTableContentsChanged = StateFlowKt.MutableStateFlow(new DatabaseTableContentsChanged());
        mSchedulerProvider = schedulerProvider;
    }

    @Override
    public String[] getConstraints() {
        return new String[0];
    }

    @Override
    public boolean isLegacy() {
        return false;
    }

    /**
     * The name is built once and then served from the cache, so getName() must stay the same over
     * the object's life. Example: table "merchant" with column "name" gives "merchant$name".
     */
    public String getColumnName(DatabaseColumn column) {
        String columnName = mColumnNameMap.get(column);

        if (columnName == null) {
            columnName = getName() + "$" + column.columnName;
            mColumnNameMap.put(column, columnName);
        }

        return columnName;
    }

    /**
     * Checks and alters this table's own name.
     */
    public void addColumn(AndroidDatabase database, DatabaseColumn column) {
        addColumn(database, getName(), column);
    }

    /**
     * The column is added only when it is absent, so running an upgrade again does nothing.
     * Existence is checked against tableName. A non-null default is quoted as a
     * string literal: defaultValue 0 becomes DEFAULT '0'. A null default adds no DEFAULT clause.
     */
    public void addColumn(AndroidDatabase database, String tableName, DatabaseColumn column) {
        String defaultValue = column.defaultValue;
        // Without this check a second ALTER TABLE for the same column would fail on the duplicate
        // name.
        if (!columnExists(database, tableName, column)) {
            database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + column.columnName + " " + column.type +
                                     (defaultValue != null ? " DEFAULT '" + defaultValue + "'" : ""));
        }
    }

    /**
     * The old value is compared as text, and a null old value selects the rows whose column IS
     * NULL.
     */
    protected void updateColumn(AndroidDatabase database, String tableName, String columnName, String value, String newValue) {
        DatabaseColumnContentValues contentValues = new DatabaseColumnContentValues();
        contentValues.put(columnName, newValue);

        updateColumn(database, tableName, columnName, Option.Companion.fromNullable(value), contentValues);
    }

    public void updateColumn(AndroidDatabase database, String tableName, String columnName, Long value, Long newValue) {
        DatabaseColumnContentValues contentValues = new DatabaseColumnContentValues();
        contentValues.put(columnName, newValue);

        // The old value is turned into its text form for the selection argument: 42L becomes "42",
        // and null stays empty.
        updateColumn(database, tableName, columnName, Option.Companion.fromNullable(value).map(String::valueOf), contentValues);
    }

    public void updateColumn(AndroidDatabase database, String tableName, String columnName, Integer value, Integer newValue) {
        DatabaseColumnContentValues contentValues = new DatabaseColumnContentValues();
        contentValues.put(columnName, newValue);

        updateColumn(database, tableName, columnName, Option.Companion.fromNullable(value).map(String::valueOf), contentValues);
    }

    /**
     * Picks the WHERE clause from the Option. Empty gives "col IS NULL" with no arguments, because
     * "= ?" never matches NULL in SQL. Defined gives "col =?" bound to the text, e.g. "42".
     */
    private void updateColumn(AndroidDatabase database, String tableName, String columnName, Option<String> value, DatabaseColumnContentValues values) {
        if (!value.isDefined()) {
            database.update(tableName, values, columnName + " IS NULL", new String[0]);
        } else {
            database.update(tableName, values, columnName + " =?", new String[]{OptionsKt.get(value)});
        }
    }

    /**
     * The Rx processor is signalled before the state flow is updated.
     */
    public void notifyContentsChanged() {
        changeProcessor.onNext(Unit.INSTANCE);
        mTableContentsChanged.setValue(new DatabaseTableContentsChanged());
    }

    /**
     * Hands out the processor itself, so subscribers see only changes made after they subscribe.
     */
    public Flowable<Unit> onContentsChanged() {
        return changeProcessor;
    }

    private boolean columnExists(AndroidDatabase database, DatabaseColumn column) {
        return columnExists(database, getName(), column);
    }

    /**
     * Runs a SELECT * only to read the result's column names. getColumnIndex returns -1 when the
     * name is absent, and the cursor is closed before the result is returned.
     */
    private boolean columnExists(AndroidDatabase database, String tableName, DatabaseColumn column) {
        Cursor cursor = database.query(tableName, new String[]{"*"}, null, null, null, null, null);

        boolean rv = cursor.getColumnIndex(column.columnName) >= 0;

        cursor.close();

        return rv;
    }
}
