/*
 * Describes where a transfer flow was entered from, as one of five Parcelable variants. The
 * variants hold a transfer id, an alert with an account id, an account id, an external transfer
 * account id, or no source at all. Outside this class, the static factories and each variant's
 * CREATOR are the only ways to obtain an instance, because every variant constructor is private.
 * Callers branch on the variant by calling accept with a Visitor, which invokes the visit overload
 * for the concrete class.
 */
package com.welnemex.android.common.ui.navigation;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class TransferEntryPoint implements Parcelable {

    /**
     * No check is made on the id, so a null transferId is stored and later written to the parcel
     * as it is.
     */
    public static TransferEntryPoint fromTransfer(String transferId) {
        return new FromTransfer(transferId);
    }

    public static TransferEntryPoint fromAlert(String alertId, String accountId) {
        return new FromAlert(alertId, accountId);
    }

    public static TransferEntryPoint fromAccount(String accountId) {
        return new FromAccount(accountId);
    }

    public static TransferEntryPoint fromExternalTransferAccount(String transferAccountId) {
        return new FromExternalTransferAccount(transferAccountId);
    }

    public static TransferEntryPoint fromNothing() {
        return new FromNothing();
    }

    /**
     * Each method handles one variant and returns the caller's chosen result type T. An
     * implementation must cover all five, so adding a variant means adding an overload here and an
     * accept method in the new class.
     */
    public interface Visitor<T> {
        T visit(FromTransfer transfer);
        T visit(FromAlert alert);
        T visit(FromAccount account);
        T visit(FromExternalTransferAccount fromExternalTransferAccount);
        T visit(FromNothing fromNothing);
    }

    /**
     * Each subclass implements this as visitor.visit(this). Because this has the subclass's static
     * type there, Java picks the matching overload at compile time, which gives the double
     * dispatch the Visitor relies on.
     */
    public abstract <T> T accept(Visitor<T> visitor);

    public static class FromTransfer extends TransferEntryPoint {
        private String mTransferId;

        private FromTransfer(String transferId) {
            mTransferId = transferId;
        }

        public String getTransferId() {
            return mTransferId;
        }

        /**
         * writeToParcel writes no type marker, so this creator must be the one that reads back
         * data written by FromTransfer. It reads the single string that was written.
         */
        public static final Creator<FromTransfer> CREATOR = new Creator<FromTransfer>() {
            @Override
            public FromTransfer createFromParcel(Parcel in) {
                return new FromTransfer(in.readString());
            }

            @Override
            public FromTransfer[] newArray(int size) {
                return new FromTransfer[size];
            }
        };

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visit(this);
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors; only strings are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mTransferId);
        }
    }

    public static class FromAlert extends TransferEntryPoint {
        private String mAlertId;
        private String mAccountId;

        private FromAlert(String alertId, String accountId) {
            mAlertId = alertId;
            mAccountId = accountId;
        }

        public String getAlertId() {
            return mAlertId;
        }
        public String getAccountId() {
            return mAccountId;
        }

        public static final Creator<FromAlert> CREATOR = new Creator<FromAlert>() {
            @Override
            public FromAlert createFromParcel(Parcel in) {
                // Java evaluates arguments left to right, so the first readString yields the alert
                // id and the second the account id. This matches the order in which writeToParcel
                // writes them; swapping either side would mix the two ids.
                return new FromAlert(in.readString(), in.readString());
            }

            @Override
            public FromAlert[] newArray(int size) {
                return new FromAlert[size];
            }
        };

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visit(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mAlertId);
            dest.writeString(mAccountId);
        }
    }

    public static class FromAccount extends TransferEntryPoint {
        private String mAccountId;

        private FromAccount(String accountId) {
            mAccountId = accountId;
        }

        public String getAccountId() {
            return mAccountId;
        }

        public static final Creator<FromAccount> CREATOR = new Creator<FromAccount>() {
            @Override
            public FromAccount createFromParcel(Parcel in) {
                return new FromAccount(in.readString());
            }

            @Override
            public FromAccount[] newArray(int size) {
                return new FromAccount[size];
            }
        };

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visit(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mAccountId);
        }
    }

    public static class FromExternalTransferAccount extends TransferEntryPoint {
        private String mTransferAccountId;

        private FromExternalTransferAccount(String transferAccountId) {
            mTransferAccountId = transferAccountId;
        }

        public String getTransferAccountId() {
            return mTransferAccountId;
        }

        public static final Creator<FromExternalTransferAccount> CREATOR = new Creator<FromExternalTransferAccount>() {

            @Override
            public FromExternalTransferAccount createFromParcel(Parcel in) {
                return new FromExternalTransferAccount(in.readString());
            }

            @Override
            public FromExternalTransferAccount[] newArray(int size) {
                return new FromExternalTransferAccount[size];
            }

        };

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visit(this);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mTransferAccountId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }

    /**
     * Carries no data, so instances are interchangeable, and each factory call or parcel read
     * makes a new one.
     */
    public static class FromNothing extends TransferEntryPoint {
        private FromNothing() { }

        public static final Creator<FromNothing> CREATOR = new Creator<FromNothing>() {
            @Override
            public FromNothing createFromParcel(Parcel in) {
                // Nothing is read because writeToParcel writes nothing, so the parcel position is
                // left unchanged for whatever follows.
                return new FromNothing();
            }

            @Override
            public FromNothing[] newArray(int size) {
                return new FromNothing[size];
            }
        };

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visit(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
