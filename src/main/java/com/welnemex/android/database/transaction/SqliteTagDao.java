/*
 * Stores and reads transaction tags as rows of the tag table, one row per tag name and transaction
 * id. Writes go straight to the tag table through the database obtained from
 * AndroidDatabaseManager on every call. readTags with no argument instead queries the
 * tag-transaction-account view, so it can filter on the account's SHOW_IN_APP flag. Reads wrap the
 * raw cursor in a TagCursor and turn it into a list of names with consumeCursorAsList. The bulk
 * methods setTags, addTags and the list form of deleteTags loop over the single-row createTag and
 * deleteTag.
 */
package com.welnemex.android.database.transaction;

import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.framework.AndroidDatabase;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues;
import com.welnemex.android.database.framework.table.DatabaseTablesKt;
import com.welnemex.android.database.framework.util.CursorsKt;
import com.welnemex.android.transaction.model.TransactionId;
import com.welnemex.android.transaction.persistence.TagDao;

import io.reactivex.Flowable;

import java.util.List;

public class SqliteTagDao implements TagDao {

    private AndroidDatabaseManager mDatabaseManager;
    private TagTable mTagTable;
    private AccountTable mAccountTable;
    private TagTransactionAccountView mTagTransactionAccountView;

    public SqliteTagDao(AndroidDatabaseManager databaseManager, TagTable tagTable, AccountTable accountTable, TagTransactionAccountView tagTransactionAccountView) {
        this.mDatabaseManager = databaseManager;
        this.mTagTable = tagTable;
        this.mAccountTable = accountTable;
        this.mTagTransactionAccountView = tagTransactionAccountView;
    }

    /**
     * Looked up on every call instead of cached, so each operation uses whatever database the
     * manager currently holds.
     */
    private AndroidDatabase getDatabase() {
        return mDatabaseManager.getDatabase();
    }

    @Override
    public void createTag(final String tagName, final TransactionId transactionId) {
        final DatabaseColumnContentValues values = new DatabaseColumnContentValues();
        values.put(TagTable.NAME, tagName);
        values.put(TagTable.TRANSACTION_ID, transactionId.getId());
        // Inserts one row per call, with no check for an existing row holding the same name and
        // transaction id.
        getDatabase().insert(mTagTable.getName(), null, values);
    }

    @Override
    public List<String> readTags() {
        // Keeps only tags whose account has SHOW_IN_APP equal to "1" and whose transaction id is
        // present. The tag name column is passed in the group-by slot, so each name comes back
        // once. Columns are qualified through each table's getColumnName because the view holds
        // several tables, and fromViewCursor reads them back under those qualified names.
        final TagCursor cursor = TagCursor.fromViewCursor(getDatabase().query(
                mTagTransactionAccountView.getName(),
                mTagTransactionAccountView.getColumns(),
                mAccountTable.getColumnName(AccountTable.SHOW_IN_APP)
                        + " =? AND " + mTagTable.getColumnName(TagTable.TRANSACTION_ID) + " IS NOT NULL",
                new String[] {"1"},
                mTagTable.getColumnName(TagTable.NAME),
                null,
                null
        ), mTagTable);
        return CursorsKt.consumeCursorAsList(cursor, TagCursor::getName);
    }

    @Override
    public Flowable<List<String>> observeTags() {
        // Reads the tags through readTags whenever observingRead on the view triggers a read, so
        // the emitted lists carry the same visibility filter as readTags.
        return DatabaseTablesKt.observingRead(mTagTransactionAccountView, this::readTags);
    }

    @Override
    public List<String> readTags(final TransactionId transactionId) {
        // Queries the tag table itself with bare column names, so fromTableCursor is used to read
        // the unqualified NAME column. There is no account filter here, so tags come back even for
        // accounts that are hidden in the app.
        final TagCursor cursor = TagCursor.fromTableCursor(getDatabase().query(
                mTagTable.getName(),
                mTagTable.getColumns(),
                TagTable.TRANSACTION_ID + " =?",
                new String[] {transactionId.getId()},
                null,
                null,
                null
        ));
        return CursorsKt.consumeCursorAsList(cursor, TagCursor::getName);
    }

    @Override
    public void setTags(TransactionId transactionId, List<String> tagNames) {
        // Deleting first gives replace semantics; an empty list therefore leaves the transaction
        // with no tags. Adding before deleting would remove the new rows too.
        deleteTags(transactionId);
        addTags(transactionId, tagNames);
    }

    @Override
    public void addTags(TransactionId transactionId, List<String> tagNames) {
        // Runs one insert for each name in list order; an empty list inserts nothing.
        for (String tag : tagNames) {
            createTag(tag, transactionId);
        }
    }

    @Override
    public void deleteTags(final TransactionId transactionId) {
        getDatabase().delete(
                mTagTable.getName(),
                TagTable.TRANSACTION_ID + " =?",
                new String[] {transactionId.getId()}
        );
    }

    @Override
    public void deleteTag(final TransactionId transactionId, final String name) {
        // Removes only rows that match both the transaction id and the exact name; any other tags
        // on the same transaction stay in place.
        getDatabase().delete(
                mTagTable.getName(),
                TagTable.TRANSACTION_ID + " =? AND " + TagTable.NAME + " =?",
                new String[] {transactionId.getId(), name}
        );
    }

    @Override
    public void deleteTags(final TransactionId transactionId, final List<String> tagNames) {
        // Runs one delete statement for each name; a name with no matching row simply deletes
        // nothing.
        for (String tagName : tagNames) {
            deleteTag(transactionId, tagName);
        }
    }
}
