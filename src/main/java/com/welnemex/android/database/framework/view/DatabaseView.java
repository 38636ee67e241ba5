/*
 * Abstract base for read-only views made of a main table joined to other tables. setupView must be
 * called before the column list, main table, joiners or change stream mean anything; until then
 * the columns and joiners are null and the change sets are empty. The view's columns are the
 * tables' columns in join order, renamed with table-qualified names. Changes are watched by
 * merging the tables' own change processors and state flows.
 */
package com.welnemex.android.database.framework.view;

import com.welnemex.android.database.framework.AndroidDatabase;
import com.welnemex.android.database.framework.builder.DatabaseTableJoiner;
import com.welnemex.android.database.framework.column.DatabaseColumn;
import com.welnemex.android.database.framework.table.DatabaseTable;
import com.welnemex.android.database.framework.table.DatabaseTableContentsChanged;
import com.welnemex.android.utils.SchedulerProvider;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class DatabaseView implements DatabaseViewInterface {

    @SuppressWarnings("WeakerAccess") @Inject public SchedulerProvider mSchedulerProvider;

    /**
     * Filled by setupView; a table joined twice adds its processor once, because the Set keeps a
     * single copy of the same instance.
     */
    private Set<PublishProcessor<Unit>> mTableProcessors;

    public Set<MutableStateFlow<DatabaseTableContentsChanged>> mTableChannels;

    private DatabaseColumn[] mColumns;
    private DatabaseTable mMainTable;
    private DatabaseTableJoiner[] mJoiners;

    /**
     * Empty sets make onContentsChanged emit nothing if it is called before setupView.
     */
    public DatabaseView() {
        mTableProcessors = Collections.emptySet();
        mTableChannels = Collections.emptySet();
    }

    @Override
    public abstract String getName();

    @Override
    public final String[] getConstraints() {
        return new String[0];
    }

    @Override
    public boolean isLegacy() {
        return false;
    }

    /**
     * Views take no upgrade steps, and final stops subclasses from adding any.
     */
    @Override
    public final void upgradeDatabase(AndroidDatabase database, int newVersion) {
    }

    public Flowable<Unit> onContentsChanged() {
        // A burst of changes is folded into one signal: if two tables notify 50 ms apart, one Unit
        // comes out 200 ms after the second notification.
        return Flowable.merge(mTableProcessors).debounce(200, TimeUnit.MILLISECONDS);
    }

    /**
     * The main table goes first and the joiners follow in argument order, and that order fixes the
     * order of mColumns.
     */
    protected void setupView(DatabaseTable mainTable, DatabaseTableJoiner... joiners) {
        ArrayList<DatabaseTable> tables = new ArrayList<>();
        tables.add(mainTable);

        for (DatabaseTableJoiner joiner : joiners) {
            tables.add(joiner.getTable());
        }

        setColumns(tables);

        mMainTable = mainTable;
        mJoiners = joiners;
    }

    private void setColumns(List<DatabaseTable> tables) {
        mTableProcessors = CollectionsKt.toSet(CollectionsKt.map(tables, table -> table.changeProcessor));
        mTableChannels = CollectionsKt.toSet(CollectionsKt.map(tables, table -> table.mTableContentsChanged));

        List<DatabaseColumn> columnList = new ArrayList<>();
        for (DatabaseTable table : tables) {
            for (DatabaseColumn column : table.getColumns()) {
                // Only the qualified name and the type are carried over, e.g. "merchant$name".
                columnList.add(new DatabaseColumn(table.getColumnName(column), column.type));
            }
        }

        mColumns = columnList.toArray(new DatabaseColumn[columnList.size()]);
    }

    @Override
    public DatabaseColumn[] getColumns() {
        return mColumns;
    }

    @Override
    public DatabaseTable getMainTable() {
        return mMainTable;
    }

    @Override
    public DatabaseTableJoiner[] getJoiners() {
        return mJoiners;
    }

    /**
     * Prefixes with the view's name and builds the string on every call, without caching.
     */
    public String getColumnName(DatabaseColumn column) {
        return getName() + "$" + column.columnName;
    }
}
