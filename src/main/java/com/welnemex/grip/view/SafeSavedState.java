/*
 * Saved view state that wraps each Parcel in a BaseSafeParcel, so subclasses read and write their
 * own fields through the SafeParcel interface. The superclass state is written first and read
 * first, which keeps both directions in the same order.
 */
package com.welnemex.grip.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.welnemex.grip.view.parcel.BaseSafeParcel;
import com.welnemex.grip.view.parcel.SafeParcel;

public abstract class SafeSavedState extends View.BaseSavedState {

    @SuppressWarnings("UnusedDeclaration")
    public SafeSavedState(Parcelable superState) {
        super(superState);
    }

    @SuppressWarnings("UnusedDeclaration")
    public SafeSavedState(Parcel in) {
        super(in);
        // Runs after super has consumed its part of the parcel, matching the write order below.
        readFromSafeParcel(new BaseSafeParcel(in));
    }

    /**
     * Declared final so subclasses cannot bypass the wrapper or the ordering.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        writeToSafeParcel(new BaseSafeParcel(out), flags);
    }

    protected abstract void readFromSafeParcel(SafeParcel in);

    protected abstract void writeToSafeParcel(SafeParcel dest, int flags);
}
