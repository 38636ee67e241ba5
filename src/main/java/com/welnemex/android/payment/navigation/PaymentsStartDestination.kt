/*
 * Defines a closed set of starting destinations for the payments flow as a sealed Parcelable
 * hierarchy, so a destination can be put in a Bundle or Intent and rebuilt later. Each subtype
 * writes its own fields in writeToParcel, and its CREATOR reads them back in the same order. The
 * five singleton objects write one placeholder int, which their creator reads and discards before
 * returning the same instance. No subtype tag is written here, so the reader must already know
 * which CREATOR to use; Parcel.writeParcelable does this by storing the class name.
 */
package com.welnemex.android.payment.navigation

import android.os.Parcel
import android.os.Parcelable

sealed class PaymentsStartDestination : Parcelable {
    object PaymentsLanding : PaymentsStartDestination() {
        /**
         * Zero because no subtype holds file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a placeholder so the creator has exactly one value to consume; if only one
            // side changed, later reads from a shared parcel would be shifted.
            out.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<PaymentsLanding?> {
            override fun createFromParcel(parcel: Parcel): PaymentsLanding {
                // Consumes the placeholder and ignores its value, then returns the singleton so
                // identity checks and when-branches still match.
                parcel.readInt()
                return PaymentsLanding
            }

            // Returns an array of the requested size holding only nulls, as used when
            // unmarshalling arrays of this type.
            override fun newArray(size: Int): Array<PaymentsLanding?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PayeeDetails(val payeeId: String): PaymentsStartDestination() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // payeeId is non-null, so the string written here is never null, and the reader's !!
            // relies on that.
            out.writeString(payeeId)
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<PayeeDetails?> {
                override fun createFromParcel(parcel: Parcel): PayeeDetails {
                    // Throws if the parcel holds a null string at this position, for example when
                    // the data was not written by the writeToParcel above.
                    return PayeeDetails(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<PayeeDetails?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class PaymentDetails(val paymentId: String): PaymentsStartDestination() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(paymentId)
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<PaymentDetails?> {
                override fun createFromParcel(parcel: Parcel): PaymentDetails {
                    // Same non-null contract as PayeeDetails: a null string here throws.
                    return PaymentDetails(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<PaymentDetails?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Both ids are optional and default to null, so either or both may be absent.
     */
    data class PaymentProcess(val payeeId: String? = null, val paymentId: String? = null): PaymentsStartDestination() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The write order, payeeId then paymentId, must match the read order in
            // createFromParcel; nulls round-trip as null strings, so no !! is used on read.
            out.writeString(payeeId)
            out.writeString(paymentId)
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<PaymentProcess?> {
                override fun createFromParcel(parcel: Parcel): PaymentProcess {
                    return PaymentProcess(
                        payeeId = parcel.readString(),
                        paymentId = parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<PaymentProcess?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    object AddPayeeProcess : PaymentsStartDestination() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Same placeholder scheme as PaymentsLanding.
            out.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<AddPayeeProcess?> {
            override fun createFromParcel(parcel: Parcel): AddPayeeProcess {
                parcel.readInt()
                return AddPayeeProcess
            }

            override fun newArray(size: Int): Array<AddPayeeProcess?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class EnrollConfigurationFailure(val canRetry: Boolean): PaymentsStartDestination() {
        override fun describeContents(): Int { return 0 }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The Boolean is encoded as 1 or 0; the reader treats any nonzero value as true.
            out.writeInt(if (canRetry) 1 else 0)
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<EnrollConfigurationFailure?> {
                override fun createFromParcel(parcel: Parcel): EnrollConfigurationFailure {
                    return EnrollConfigurationFailure(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<EnrollConfigurationFailure?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    object EnrollInPayments : PaymentsStartDestination() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<EnrollInPayments?> {
            override fun createFromParcel(parcel: Parcel): EnrollInPayments {
                parcel.readInt()
                return EnrollInPayments
            }

            override fun newArray(size: Int): Array<EnrollInPayments?> {
                return arrayOfNulls(size)
            }
        }
    }

    object EnrollInPaymentsOnline : PaymentsStartDestination() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<EnrollInPaymentsOnline?> {
            override fun createFromParcel(parcel: Parcel): EnrollInPaymentsOnline {
                parcel.readInt()
                return EnrollInPaymentsOnline
            }

            override fun newArray(size: Int): Array<EnrollInPaymentsOnline?> {
                return arrayOfNulls(size)
            }
        }
    }

    object PaymentsUnavailableError : PaymentsStartDestination() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Same placeholder scheme as PaymentsLanding.
            out.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<PaymentsUnavailableError?> {
            override fun createFromParcel(parcel: Parcel): PaymentsUnavailableError {
                parcel.readInt()
                return PaymentsUnavailableError
            }

            override fun newArray(size: Int): Array<PaymentsUnavailableError?> {
                return arrayOfNulls(size)
            }
        }
    }
}
