/*
 * Adapts an Android Parcel to the SafeParcel interface: plain writes and reads go straight to the
 * wrapped parcel, and each write returns this so calls can be chained. Optional values are
 * preceded by an int marker, and optional lists by their size, with -1 standing for a null list.
 * Each read helper checks that int before reading anything more. Reads must follow the exact order
 * and kinds of the writes, because every call advances the one shared parcel position.
 */
package com.welnemex.grip.view.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlinx.parcelize.Parceler;

public class BaseSafeParcel implements SafeParcel {
    /**
     * Shared by every call; the parcel's data position moves forward with each read or write.
     */
    private Parcel mParcel;

    public BaseSafeParcel(Parcel parcel) {
        mParcel = parcel;
    }

    @Override
    public SafeParcel writeString(String string) {
        mParcel.writeString(string);
        return this;
    }

    @Override
    public String readString() {
        return mParcel.readString();
    }

    @Override
    public SafeParcel writeInt(int integer) {
        mParcel.writeInt(integer);
        return this;
    }

    @Override
    public int readInt() {
        return mParcel.readInt();
    }

    @Override
    public SafeParcel writeBoolean(boolean bool) {
        // A boolean takes a full int slot: true becomes 1 and false becomes 0.
        return writeInt(bool ? 1 : 0);
    }

    @Override
    public boolean readBoolean() {
        // Only 1 reads as true, so any other int, such as 2, reads as false.
        return readInt() == 1;
    }

    @Override
    public SafeParcel writeLong(long longVal) {
        mParcel.writeLong(longVal);
        return this;
    }

    @Override
    public long readLong() {
        return mParcel.readLong();
    }

    @Override
    public <T extends Parcelable> SafeParcel writeParcelable(T parcelable, int flags) {
        mParcel.writeParcelable(parcelable, flags);
        return this;
    }

    @Override
    public <T extends Parcelable> T readParcelable(Class<T> clazz) {
        return mParcel.readParcelable(clazz.getClassLoader());
    }

    @Override
    public SafeParcel writeSerializable(Serializable serializable) {
        mParcel.writeSerializable(serializable);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Serializable> T readSerializable() {
        return (T)mParcel.readSerializable();
    }

    @Override
    public <T> void writeOptional(T value, Parceler<T> parceler, int flags) {
        // A null value writes only the marker 0 and no payload; a present value writes 1 followed
        // by the parceler's output.
        if(value == null) {
            mParcel.writeInt(0);
            return;
        }
        mParcel.writeInt(1);
        parceler.write(value, mParcel, flags);
    }

    @Override
    public <T extends Parcelable> void writeOptional(T parcelable, int flags) {
        if(parcelable == null) {
            mParcel.writeInt(-1);
            return;
        }
        mParcel.writeInt(1);
        mParcel.writeParcelable(parcelable, flags);
    }

    @Override
    public <T> T readOptional(Parceler<T> parceler) {
        // Any marker other than 1 returns null without reading further, so both 0 and -1 read as
        // absent.
        if(readInt() != 1) {
            return null;
        }
        return parceler.create(mParcel);
    }

    @Override
    public <T> void writeOptionalList(List<T> list, Parceler<T> parceler, int flags) {
        if(list == null) {
            mParcel.writeInt(-1);
            return;
        }
        // The size doubles as the presence marker. A list of three items writes 3 and then the
        // three items, an empty list writes 0 and reads back as an empty list, and null writes -1.
        mParcel.writeInt(list.size());
        for(T element : list) {
            parceler.write(element, mParcel, flags);
        }
    }

    @Override
    public <T> ArrayList<T> readOptionalList(Parceler<T> parceler) {
        final int size = mParcel.readInt();
        if(size < 0) {
            return null;
        }
        ArrayList<T> retVal = new ArrayList<>(size);
        for(int i = 0; i < size; i++) {
            retVal.add(parceler.create(mParcel));
        }
        return retVal;
    }

    @Override
    public <T extends Parcelable> void writeOptionalList(List<T> parcelables, int flags) {
        if(parcelables == null) {
            mParcel.writeInt(-1);
            return;
        }
        mParcel.writeInt(parcelables.size());
        mParcel.writeArray(parcelables.toArray());
    }

    @Override
    public <T> void writeOptionalList(List<T> ts, ListItemWriter<T> itemWriter) {
        if(ts == null) {
            mParcel.writeInt(-1);
            return;
        }
        mParcel.writeInt(ts.size());
        for(T element : ts) {
            itemWriter.writeItem(element);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Parcelable> T readOptional(Class<T> clazz) {
        // Any negative marker means absent; otherwise the parcelable is read with the given
        // class's own loader.
        if(readInt() < 0) {
            return null;
        }
        return (T)mParcel.readParcelable(clazz.getClassLoader());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Parcelable> ArrayList<T> readOptionalList(Class<T> clazz) {
        if(readInt() < 0) {
            return null;
        }
        return mParcel.readArrayList(clazz.getClassLoader());
    }

    @Override
    public <T> List<T> readOptionalList(ListItemReader<T> itemReader) {
        // The reader callback must consume exactly what the matching ListItemWriter wrote for one
        // item, because the loop calls it size times on the shared parcel.
        final int size = readInt();
        if(size < 0) {
            return null;
        }
        List<T> retVal = new ArrayList<T>(size);
        for(int i = 0; i < size; i++) {
            retVal.add(itemReader.readItem());
        }
        return retVal;
    }
}
