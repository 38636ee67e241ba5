/*
 * Wraps an Android Cursor so columns can be read through DatabaseColumn objects as well as by
 * index, and so nullable cells come back as arrow Option values. Each DatabaseColumn getter
 * resolves the column's name to an index through getColumnIndex, which caches lookups for this
 * cursor. It then delegates to the index-based overload or to the base Cursor getter. Optional
 * getters test isNull first, so a SQL NULL becomes None and any other value becomes Some. List
 * getters split a comma-separated string through DatabaseValueUtil with a caller-supplied mapper.
 */
package com.welnemex.android.database.framework.cursor;

import android.database.Cursor;
import android.database.CursorWrapper;

import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;

import com.welnemex.android.database.framework.column.DatabaseColumn;
import com.welnemex.android.database.framework.util.DatabaseValueUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class DatabaseCursor extends CursorWrapper {
    /**
     * Cache from column name to the index the wrapped cursor reported, filled lazily by
     * getColumnIndex and kept for this cursor's lifetime. A name that was not found is stored with
     * whatever index the base lookup returned, so a miss is not looked up again.
     */
    private Map<String,Integer> columnIndexMap = new LinkedHashMap<>();

    public DatabaseCursor(Cursor cursor) {
        super(cursor);
    }

    public String getString(DatabaseColumn column) {
        return getString(getColumnIndex(column));
    }

    /**
     * Relies on getString returning null for a NULL cell, which fromNullable turns into None. It
     * gives the same result as getOptionString.
     */
    public Option<String> getOptionalString(DatabaseColumn column) {
        return Option.Companion.fromNullable(getString(column));
    }

    public Option<String> getOptionalString(int columnIndex) {
        return Option.Companion.fromNullable(getString(columnIndex));
    }

    public Option<String> getOptionString(DatabaseColumn column) {
        return Option.Companion.fromNullable(getString(column));
    }

    public Option<Long> getOptionLong(DatabaseColumn column) {
        return getOptionLong(getColumnIndex(column));
    }

    /**
     * Checks isNull before reading because getLong returns a primitive and cannot represent NULL
     * on its own.
     */
    public Option<Long> getOptionLong(int columnIndex) {
        return isNull(columnIndex)
        ? (Option<Long>)None.INSTANCE
                : (Option<Long>)new Some(getLong(columnIndex));
    }

    public Option<Integer> getOptionInt(DatabaseColumn column) {
        return getOptionInt(getColumnIndex(column));
    }

    public Option<Integer> getOptionInt(int columnIndex) {
        return isNull(columnIndex)
                ? (Option<Integer>)None.INSTANCE
                : (Option<Integer>)new Some(getInt(columnIndex));
    }

    public long getLong(DatabaseColumn column) {
        return getLong(getColumnIndex(column));
    }

    public Option<Long> getOptionalLong(DatabaseColumn column) {
        return getOptionalLong(getColumnIndex(column));
    }

    public Option<Long> getOptionalLong(int columnIndex) {
        return isNull(columnIndex)
                ? (Option<Long>) None.INSTANCE
                : (Option<Long>)Option.Companion.fromNullable(getLong(columnIndex));
    }

    public <T> List<T> getList(DatabaseColumn column, Function1<String,T> mapFunction) {
        return getList(getColumnIndex(column), mapFunction);
    }

    public <T> List<T> getList(int columnIndex, Function1<String,T> mapFunction) {
        return DatabaseValueUtil.convertFromCommaSeparatedString(getString(columnIndex), mapFunction);
    }

    public <T> Option<List<T>> getOptionalList(DatabaseColumn column, Function1<String,T> mapFunction) {
        return getOptionalList(getColumnIndex(column), mapFunction);
    }

    /**
     * The isNull check comes first so the comma-separated converter is handed only a non-NULL
     * string. A NULL cell yields None without ever calling mapFunction.
     */
    public <T> Option<List<T>> getOptionalList(int columnIndex, Function1<String,T> mapFunction) {
        return isNull(columnIndex)
                ? (Option<List<T>>)None.INSTANCE
                : (Option<List<T>>)Option.Companion.fromNullable(getList(columnIndex, mapFunction));
    }

    public double getDouble(DatabaseColumn column) {
        return getDouble(getColumnIndex(column));
    }

    public Option<Double> getOptionalDouble(DatabaseColumn column) {
        return getOptionalDouble(getColumnIndex(column));
    }

    public Option<Double> getOptionalDouble(int columnIndex) {
        return isNull(columnIndex)
                ? (Option<Double>) None.INSTANCE
                : (Option<Double>)Option.Companion.fromNullable(getDouble(columnIndex));
    }

    public int getInt(DatabaseColumn column) {
        return getInt(getColumnIndex(column));
    }

    public Option<Integer> getOptionalInt(DatabaseColumn column) {
        return getOptionalInt(getColumnIndex(column));
    }

    public Option<Integer> getOptionalInt(int columnIndex) {
        return isNull(columnIndex)
                ? (Option<Integer>) None.INSTANCE
                : (Option<Integer>)Option.Companion.fromNullable(getInt(columnIndex));
    }

    public byte[] getBlob(DatabaseColumn column) {
        return getBlob(getColumnIndex(column));
    }

    public Option<byte[]> getOptionalBlob(DatabaseColumn column) {
        return getOptionalBlob(getColumnIndex(column));
    }

    public Option<byte[]> getOptionalBlob(int columnIndex) {
        return isNull(columnIndex)
                ? (Option<byte[]>) None.INSTANCE
                : (Option<byte[]>)Option.Companion.fromNullable(getBlob(columnIndex));
    }


    @Override
    public int getColumnIndex(String columnName) {
        // Serves repeated lookups from the map, so reading the same column on every row pays for
        // the base name search only once.
        Integer index = columnIndexMap.get(columnName);
        if (index == null) {
            index = super.getColumnIndex(columnName);
            columnIndexMap.put(columnName, index);
        }
        return index;
    }

    public int getColumnIndex(DatabaseColumn column) {
        return getColumnIndex(column.columnName);
    }
}
