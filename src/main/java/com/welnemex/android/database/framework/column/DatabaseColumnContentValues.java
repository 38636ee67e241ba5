/*
 * Wraps an Android ContentValues so callers can key values by a DatabaseColumn, which resolves to
 * its columnName, or by a plain name string. Every put, get, remove and lookup forwards to the
 * single wrapped map, so both key styles read and write the same entries. Arrow Option values are
 * unwrapped on the way in: a defined value takes the matching typed put, and an empty one stores
 * an explicit SQL NULL. getAsOption and getOptional wrap lookups back into Option, and equality
 * and hashing follow the wrapped map.
 */
package com.welnemex.android.database.framework.column;

import android.content.ContentValues;

import arrow.core.Option;

import com.welnemex.android.utils.OptionsKt;
import com.welnemex.android.utils.StringUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Provide a more type-safe wrapper for the ContentValues used when working with the Database.
 * In many cases, this implementation will shadow the implementation of the underlying android
 * ContentValues class but add the type safety of the DatabaseColumn used (and the potential for
 * compile-time safety).
 */
public class DatabaseColumnContentValues {
    /**
     * Created once per instance and never replaced, so every method, and any caller holding
     * getValues, sees the same map.
     */
    private final ContentValues mValues;

    public DatabaseColumnContentValues() {
        mValues = new ContentValues();
    }

    /**
     * Returns the live wrapped map rather than a copy, so changes made through it show up in this
     * wrapper and in equals and hashCode.
     */
    public ContentValues getValues() {
        return mValues;
    }

    /**
     * Entries from the argument replace any existing values under the same key; keys not present
     * in the argument are kept.
     */
    public void putAll(ContentValues contentValues) {
        mValues.putAll(contentValues);
    }

    /**
     * Same merge as the ContentValues overload, reading the other wrapper's backing map.
     */
    public void putAll(DatabaseColumnContentValues columnContentValues) {
        mValues.putAll(columnContentValues.getValues());
    }

    /**
     * Column overloads key by column.columnName only, so two column objects with the same name
     * write the same entry; a null value stores a NULL entry rather than removing the key.
     */
    public void put(DatabaseColumn column, String value) {
        mValues.put(column.columnName, value);
    }

    public void put(DatabaseColumn column, Byte value) {
        mValues.put(column.columnName, value);
    }

    public void put(DatabaseColumn column, Short value) {
        mValues.put(column.columnName, value);
    }

    public void put(DatabaseColumn column, Integer value) {
        mValues.put(column.columnName, value);
    }

    public void put(DatabaseColumn column, Long value) {
        mValues.put(column.columnName, value);
    }

    public void put(DatabaseColumn column, Float value) {
        mValues.put(column.columnName, value);
    }

    public void put(DatabaseColumn column, Double value) {
        mValues.put(column.columnName, value);
    }

    public void put(DatabaseColumn column, Boolean value) {
        mValues.put(column.columnName, value);
    }

    /**
     * Flattens the whole list into the one string that StringUtil.buildCommaSeparatedString builds
     * with the extractor, so the column holds a single text value rather than one value per
     * element.
     */
    public <T> void putList(DatabaseColumn column, List<T> list, Function1<T, String> extractor) {
        mValues.put(column.columnName, StringUtil.buildCommaSeparatedString(list, extractor));
    }

    /**
     * Same as the extractor overload, for a list that already holds strings.
     */
    public void putList(DatabaseColumn column, List<String> list) {
        mValues.put(column.columnName, StringUtil.buildCommaSeparatedString(list));
    }

    public void put(DatabaseColumn column, byte[] value) {
        mValues.put(column.columnName, value);
    }

    /**
     * fold runs the first lambda for None and the second for Some; each returns null only because
     * fold must produce a result. A present string goes through the name-keyed put, which writes
     * the same entry as the column-keyed one.
     */
    public void putOptionString(DatabaseColumn column, Option<String> value) {
        value.fold(
            () -> { mValues.putNull(column.columnName); return null; },
            (str) -> {
                put(column.columnName, str);
                return null;
            }
        );
    }

    /**
     * Stores the number as text through toPlainString, so no exponent appears and no precision is
     * lost to a double. For example, a BigDecimal of 1E+3 is stored as "1000".
     */
    public void putOptionBigDecimal(DatabaseColumn column, Option<BigDecimal> value) {
        value.fold(
                () -> { mValues.putNull(column.columnName); return null; },
                (bigdec) -> {
                    put(column.columnName, bigdec.toPlainString());
                    return null;
                }
        );
    }

    /**
     * Same fold pattern as putOptionString. It has the same effect as putOptionalLong.
     */
    public void putOptionLong(DatabaseColumn column, Option<Long> value) {
        value.fold(
                () -> { mValues.putNull(column.columnName); return null; },
                (l) -> {
                    put(column.columnName, l);
                    return null;
                }
        );
    }

    /**
     * Same fold pattern as putOptionString. It has the same effect as putOptionalInteger.
     */
    public void putOptionInt(DatabaseColumn column, Option<Integer> value) {
        value.fold(
            () -> { mValues.putNull(column.columnName); return null; },
            (i) -> {
                put(column.columnName, i);
                return null;
            }
        );
    }

    /**
     * OptionsKt.get is reached only after isDefined has confirmed a value. An empty Option writes
     * an explicit NULL, so the column is cleared rather than left out of an insert or update.
     */
    public void putOptionalByte(DatabaseColumn column, Option<Byte> value) {
        if (value.isDefined()) put(column, OptionsKt.get(value));
        else mValues.putNull(column.columnName);
    }

    public void putOptionalShort(DatabaseColumn column, Option<Short> value) {
        if (value.isDefined()) put(column, OptionsKt.get(value));
        else mValues.putNull(column.columnName);
    }

    public void putOptionalInteger(DatabaseColumn column, Option<Integer> value) {
        if (value.isDefined()) put(column, OptionsKt.get(value));
        else mValues.putNull(column.columnName);
    }

    public void putOptionalLong(DatabaseColumn column, Option<Long> value) {
        if (value.isDefined()) put(column, OptionsKt.get(value));
        else mValues.putNull(column.columnName);
    }

    /**
     * A present list is flattened by putList with the given modifier; an absent list stores NULL
     * rather than an empty string.
     */
    public <T> void putOptionalList(DatabaseColumn column, Option<List<T>> value, Function1<T, String> modifier) {
        if (value.isDefined()) putList(column, OptionsKt.get(value), modifier);
        else mValues.putNull(column.columnName);
    }

    public void putOptionalFloat(DatabaseColumn column, Option<Float> value) {
        if (value.isDefined()) put(column, OptionsKt.get(value));
        else mValues.putNull(column.columnName);
    }

    public void putOptionalDouble(DatabaseColumn column, Option<Double> value) {
        if (value.isDefined()) put(column, OptionsKt.get(value));
        else mValues.putNull(column.columnName);
    }

    public void putOptionalBoolean(DatabaseColumn column, Option<Boolean> value) {
        if (value.isDefined()) put(column, OptionsKt.get(value));
        else mValues.putNull(column.columnName);
    }

    public void putOptionalByteArray(DatabaseColumn column, Option<byte[]> value) {
        if (value.isDefined()) put(column, OptionsKt.get(value));
        else mValues.putNull(column.columnName);
    }

    /**
     * Keeps the key with a null value, unlike remove, which drops the key so an update leaves that
     * column unchanged.
     */
    public void putNull(DatabaseColumn column) {
        mValues.putNull(column.columnName);
    }

    public int size() {
        return mValues.size();
    }

    public void remove(DatabaseColumn column) {
        mValues.remove(column.columnName);
    }

    public void clear() {
        mValues.clear();
    }

    /**
     * Returns true for a key that was stored with putNull, even though get returns null for it.
     */
    public boolean containsKey(DatabaseColumn column) {
        return mValues.containsKey(column.columnName);
    }

    /**
     * Returns null both for a missing key and for a key stored as NULL; use containsKey to tell
     * these apart.
     */
    public Object get(DatabaseColumn column) {
        return mValues.get(column.columnName);
    }

    public String getAsString(DatabaseColumn column) {
        return mValues.getAsString(column.columnName);
    }

    /**
     * ContentValues converts the stored value where it can. For example, an Integer 5 or a String
     * "5" both read back as 5L, and text that is not a number reads as null.
     */
    public Long getAsLong(DatabaseColumn column) {
        return mValues.getAsLong(column.columnName);
    }

    public Integer getAsInteger(DatabaseColumn column) {
        return mValues.getAsInteger(column.columnName);
    }

    public Short getAsShort(DatabaseColumn column) {
        return mValues.getAsShort(column.columnName);
    }

    public Byte getAsByte(DatabaseColumn column) {
        return mValues.getAsByte(column.columnName);
    }

    public Double getAsDouble(DatabaseColumn column) {
        return mValues.getAsDouble(column.columnName);
    }

    public Float getAsFloat(DatabaseColumn column) {
        return mValues.getAsFloat(column.columnName);
    }

    public Boolean getAsBoolean(DatabaseColumn column) {
        return mValues.getAsBoolean(column.columnName);
    }

    public byte[] getAsByteArray(DatabaseColumn column) {
        return mValues.getAsByteArray(column.columnName);
    }

    /**
     * fromNullable turns both a missing key and a stored NULL into None. T is whatever the caller
     * expects; the stored object is cast to it unchecked.
     */
    public <T> Option<T> getAsOption(DatabaseColumn column) {
        return Option.Companion.fromNullable((T) mValues.get(column.columnName));
    }

    /**
     * Exposes the wrapped map's entries keyed by plain column names, not by DatabaseColumn
     * objects.
     */
    public Set<Map.Entry<String, Object>> valueSet() {
        return mValues.valueSet();
    }

    /**
     * Name-keyed overloads write the same entries as the column-keyed ones whenever the name
     * equals a column's columnName.
     */
    public void put(String columnName, String value) {
        mValues.put(columnName, value);
    }

    public void put(String columnName, Byte value) {
        mValues.put(columnName, value);
    }

    public void put(String columnName, Short value) {
        mValues.put(columnName, value);
    }

    public void put(String columnName, Integer value) {
        mValues.put(columnName, value);
    }

    public void put(String columnName, Long value) {
        mValues.put(columnName, value);
    }

    public void put(String columnName, Float value) {
        mValues.put(columnName, value);
    }

    public void put(String columnName, Double value) {
        mValues.put(columnName, value);
    }

    public void put(String columnName, Boolean value) {
        mValues.put(columnName, value);
    }

    public void put(String columnName, byte[] value) {
        mValues.put(columnName, value);
    }

    /**
     * Uses the isDefined check instead of fold, with the same outcome as the column-keyed
     * putOptionString.
     */
    public void putOptionString(String columnName, Option<String> value) {
        if (value.isDefined()) put(columnName, OptionsKt.get(value));
        else mValues.putNull(columnName);
    }

    public void putOptionalByte(String columnName, Option<Byte> value) {
        if (value.isDefined()) put(columnName, OptionsKt.get(value));
        else mValues.putNull(columnName);
    }

    public void putOptionalShort(String columnName, Option<Short> value) {
        if (value.isDefined()) put(columnName, OptionsKt.get(value));
        else mValues.putNull(columnName);
    }

    public void putOptionalInteger(String columnName, Option<Integer> value) {
        if (value.isDefined()) put(columnName, OptionsKt.get(value));
        else mValues.putNull(columnName);
    }

    public void putOptionalLong(String columnName, Option<Long> value) {
        if (value.isDefined()) put(columnName, OptionsKt.get(value));
        else mValues.putNull(columnName);
    }

    public void putOptionalFloat(String columnName, Option<Float> value) {
        if (value.isDefined()) put(columnName, OptionsKt.get(value));
        else mValues.putNull(columnName);
    }

    public void putOptionalDouble(String columnName, Option<Double> value) {
        if (value.isDefined()) put(columnName, OptionsKt.get(value));
        else mValues.putNull(columnName);
    }

    public void putOptionalBoolean(String columnName, Option<Boolean> value) {
        if (value.isDefined()) put(columnName, OptionsKt.get(value));
        else mValues.putNull(columnName);
    }

    public void putOptionalByteArray(String columnName, Option<byte[]> value) {
        if (value.isDefined()) put(columnName, OptionsKt.get(value));
        else mValues.putNull(columnName);
    }

    public void putNull(String columnName) {
        mValues.putNull(columnName);
    }

    public void remove(String columnName) {
        mValues.remove(columnName);
    }

    public boolean containsKey(String columnName) {
        return mValues.containsKey(columnName);
    }

    public Object get(String columnName) {
        return mValues.get(columnName);
    }

    /**
     * Same behaviour as getAsOption, going through this class's own get(String).
     */
    public <T> Option<T> getOptional(String columnName) {
        return Option.Companion.fromNullable((T) get(columnName));
    }

    public String getAsString(String columnName) {
        return mValues.getAsString(columnName);
    }

    public Long getAsLong(String columnName) {
        return mValues.getAsLong(columnName);
    }

    public Integer getAsInteger(String columnName) {
        return mValues.getAsInteger(columnName);
    }

    public Short getAsShort(String columnName) {
        return mValues.getAsShort(columnName);
    }

    public Byte getAsByte(String columnName) {
        return mValues.getAsByte(columnName);
    }

    public Double getAsDouble(String columnName) {
        return mValues.getAsDouble(columnName);
    }

    public Float getAsFloat(String columnName) {
        return mValues.getAsFloat(columnName);
    }

    public Boolean getAsBoolean(String columnName) {
        return mValues.getAsBoolean(columnName);
    }

    public byte[] getAsByteArray(String columnName) {
        return mValues.getAsByteArray(columnName);
    }

    @Override
    public String toString() {
        return mValues.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Only another wrapper can be equal; a bare ContentValues with identical entries compares
        // unequal.
        if (!(obj instanceof DatabaseColumnContentValues)) return false;

        return mValues.equals(((DatabaseColumnContentValues)obj).mValues);
    }

    @Override
    public int hashCode() {
        // Derived from the same map that equals compares, so equal wrappers share a hash code.
        return mValues.hashCode();
    }
}
