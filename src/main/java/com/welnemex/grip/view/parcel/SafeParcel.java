package com.welnemex.grip.view.parcel;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlinx.parcelize.Parceler;

/**
 * Wrapper around {@link android.os.Parcel} with chainable writes and helpers for optional
 * values and lists.  Optional values and lists are written with a leading marker or size so
 * that nulls can be restored.  Values must be read in the same order in which they were
 * written.
 */
public interface SafeParcel {

    /**
     * Writes a string to the parcel.
     * @param str The string to write to the parcel
     * @return {@code this} for chained calls
     * @see android.os.Parcel#writeString(String)
     */
    SafeParcel writeString(String str);

    /**
     * @return The next string in the parcel
     * @see android.os.Parcel#readString()
     */
    String readString();

    /**
     * Writes an integer to the parcel
     * @param data The integer to be written
     * @return {@code this} for chained calls
     * @see android.os.Parcel#writeInt(int)
     */
    SafeParcel writeInt(int data);

    /**
     * @return The next integer in the parcel
     * @see android.os.Parcel#readInt()
     */
    int readInt();

    /**
     * Writes a boolean to the parcel.  Booleans are written as integers (1 or 0).
     * @param bool The boolean to be parcelled
     * @return {@code this} for chained calls
     * @see android.os.Parcel#writeInt(int)
     */
    SafeParcel writeBoolean(boolean bool);

    /**
     * @return The next boolean in the parcel
     * @see android.os.Parcel#readInt()
     */
    boolean readBoolean();

    /**
     * Writes a long into the parcel.
     * @param longVal The long to be written to the parcel
     * @return {@code this} for chained calls
     * @see android.os.Parcel#writeLong(long)
     */
    SafeParcel writeLong(long longVal);

    /**
     * @return The next long from the parcel
     * @see android.os.Parcel#readLong()
     */
    long readLong();

    /**
     * Writes a parcelable to the parcel
     * @param parcelable The parcelable to be written
     * @param flags Constants usually specified as {@link Parcelable#PARCELABLE_WRITE_RETURN_VALUE}
     * @param <T> The class of the parcelable
     * @return {@code this} for chained calls
     * @see android.os.Parcel#writeParcelable(Parcelable, int)
     */
    <T extends Parcelable> SafeParcel writeParcelable(T parcelable, int flags);

    /**
     * Reads an instance of class specified by clazz from the parcel and returns the unpacked value
     * @param clazz The class of the object to be unpacked from the parcel.  Its class loader is
     *              used to read the object
     * @param <T> The type of the object being read from the parcel
     * @return The unpacked object from the parcel
     * @see android.os.Parcel#readParcelable(ClassLoader)
     */
    <T extends Parcelable> T readParcelable(Class<T> clazz);

    /**
     * Writes a serializable to the parcel
     * @param serializable What is to be written to the parcel
     * @return {@code this} for chained calls
     * @see android.os.Parcel#writeSerializable(Serializable)
     */
    SafeParcel writeSerializable(Serializable serializable);

    /**
     * @param <T> The type of the serializable being read from the parcel
     * @return The next serializable in the parcel
     * @see android.os.Parcel#readSerializable()
     */
    <T extends Serializable> T readSerializable();

    <T> void writeOptional(T value, Parceler<T> parceler, int flags);

    <T extends Parcelable> void writeOptional(T parcelable, int flags);

    <T> T readOptional(Parceler<T> parceler);

    <T> void writeOptionalList(List<T> list, Parceler<T> parceler, int flags);

    <T> ArrayList<T> readOptionalList(Parceler<T> parceler);

    <T extends Parcelable> void writeOptionalList(List<T> parcelables, int flags);

    <T> void writeOptionalList(List<T> ts, ListItemWriter<T> itemWriter);

    <T extends Parcelable> T readOptional(Class<T> clazz);

    <T extends Parcelable> ArrayList<T> readOptionalList(Class<T> clazz);

    <T> List<T> readOptionalList(ListItemReader<T> itemReader);

    /**
     * Used to read the items of an optional list from a parcel with
     * {@link SafeParcel#readOptionalList(ListItemReader)}
     * @param <T> The type of the items inside the list to be read
     */
    interface ListItemReader<T> {
        /**
         * Reads data from the parcel and constructs it into the expected type
         * @return A new instance of T created from data in the parcel
         */
        T readItem();
    }

    /**
     * Used to write the items of an optional list to a parcel with
     * {@link SafeParcel#writeOptionalList(List, ListItemWriter)}.  The order of the writeItem
     * calls must match the order of the {@link ListItemReader#readItem()} calls to recreate the
     * list properly.
     * @param <T> The type of item to be written to the parcel
     */
    interface ListItemWriter<T> {
        /**
         * Writes a single item to the parcel.  The order of writeItem calls should match the
         * ordering of the {@link ListItemReader#readItem()} method
         * @param in The item to be written to the parcel
         */
        void writeItem(T in);
    }
}
