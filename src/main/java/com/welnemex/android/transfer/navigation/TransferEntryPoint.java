/*
 * Represents where a transfer flow was started as one of four subclasses, each carrying at most
 * one identifier string: a transfer, an account, an external transfer account, or nothing.
 * Constructors are private, so instances come only from the static factories. Callers branch on
 * the kind by passing a Visitor to accept, which calls the overload for the concrete subclass and
 * returns its result. Each subclass is Parcelable with its own CREATOR that reads back exactly
 * what its writeToParcel wrote.
 */
package com.welnemex.android.transfer.navigation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Models the various entry points transfers can start from. Helpful to uniquely identify transfer starting points without
 * the use of ids or "sentinel/flag" values.
 */
public abstract class TransferEntryPoint implements Parcelable {
	/**
	 * The id is stored as given; a null id is written to the parcel as null and read back as null.
	 */
	public static TransferEntryPoint fromTransfer(String transferId) {
		return new FromTransfer(transferId);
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
	 * Each subclass implements this as visitor.visit(this), so overload resolution picks the
	 * method for its own static type; a new subclass needs its own Visitor overload.
	 */
	public abstract <T> T accept(Visitor<T> visitor);

	/**
	 * Because every implementation must handle all four kinds, callers get an exhaustive branch
	 * without instanceof checks.
	 */
	public interface Visitor<T> {
		T visit(FromTransfer fromTransfer);

		T visit(FromAccount fromAccount);

		T visit(FromExternalTransferAccount fromExternalTransferAccount);

		T visit(FromNothing fromNothing);
	}

	public static class FromTransfer extends TransferEntryPoint {
		private String mTransferId;

		private FromTransfer(String transferId) {
			mTransferId = transferId;
		}

		public String getTransferId() {
			return mTransferId;
		}

		@Override
		public <T> T accept(Visitor<T> visitor) {
			return visitor.visit(this);
		}

		/**
		 * The parcel holds only the transfer id string and no type marker, so the reading side has
		 * to use FromTransfer.CREATOR to rebuild it.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(mTransferId);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Android finds this by the exact field name CREATOR; it reads the single string in the
		 * same position writeToParcel wrote it.
		 */
		public static final Parcelable.Creator<FromTransfer> CREATOR = new Parcelable.Creator<FromTransfer>() {
			@Override
			public FromTransfer createFromParcel(Parcel source) {
				return new FromTransfer(source.readString());
			}

			@Override
			public FromTransfer[] newArray(int size) {
				return new FromTransfer[size];
			}
		};
	}

	public static class FromAccount extends TransferEntryPoint {
		private String mAccountId;

		private FromAccount(String accountId) {
			mAccountId = accountId;
		}

		public String getAccountId() {
			return mAccountId;
		}

		@Override
		public <T> T accept(Visitor<T> visitor) {
			return visitor.visit(this);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Same layout as FromTransfer: one string, read back only by FromAccount.CREATOR.
			dest.writeString(mAccountId);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Parcelable.Creator<FromAccount> CREATOR = new Parcelable.Creator<FromAccount>() {
			@Override
			public FromAccount createFromParcel(Parcel source) {
				return new FromAccount(source.readString());
			}

			@Override
			public FromAccount[] newArray(int size) {
				return new FromAccount[size];
			}
		};
	}

	public static class FromExternalTransferAccount extends TransferEntryPoint {
		private String mTransferAccountId;

		private FromExternalTransferAccount(String transferAccountId) {
			mTransferAccountId = transferAccountId;
		}

		public String getTransferAccountId() {
			return mTransferAccountId;
		}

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

		public static final Parcelable.Creator<FromExternalTransferAccount> CREATOR = new Parcelable.Creator<FromExternalTransferAccount>() {
			@Override
			public FromExternalTransferAccount createFromParcel(Parcel source) {
				return new FromExternalTransferAccount(source.readString());
			}

			@Override
			public FromExternalTransferAccount[] newArray(int size) {
				return new FromExternalTransferAccount[size];
			}
		};
	}

	public static class FromNothing extends TransferEntryPoint {
		private FromNothing() {
		}

		@Override
		public <T> T accept(Visitor<T> visitor) {
			return visitor.visit(this);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes nothing, so FromNothing.CREATOR reads nothing and just builds a fresh instance.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
		}

		public static final Parcelable.Creator<FromNothing> CREATOR = new Parcelable.Creator<FromNothing>() {
			@Override
			public FromNothing createFromParcel(Parcel source) {
				return new FromNothing();
			}

			@Override
			public FromNothing[] newArray(int size) {
				return new FromNothing[size];
			}
		};
	}
}
