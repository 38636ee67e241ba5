/*
 * Defines a closed set of navigation destinations as stateless singletons that Android can write
 * into a Parcel and read back, for example when a selected destination is stored in a Bundle or an
 * Intent extra. Every subclass is a Kotlin object that implements the Parcelable contract by hand.
 * Its writeToParcel emits one int, and its CREATOR reads that int back and hands out the same
 * singleton instead of building an instance. Because the int is identical across subclasses, the
 * destination that comes back is decided by which CREATOR the reader picks, normally through the
 * class name that Parcel.writeParcelable stores ahead of the payload. Each read must consume
 * exactly what the matching write produced, so that later values in the same parcel stay aligned.
 */
package com.welnemex.android.common.ui

import android.os.Parcel
import android.os.Parcelable

/*
Stateless navigation destinations; each one parcels only a marker int and always restores to its singleton.
 */
sealed class SelectableNavigationItem : Parcelable {

    /**
     * Nesting every destination as an object under the sealed parent lets a when over
     * SelectableNavigationItem be exhaustive without an else branch. Adding a destination here
     * makes such when expressions stop compiling until they handle it.
     */
    object Dashboard : SelectableNavigationItem() {

        /**
         * Zero tells the framework that the parcel carries no file descriptors, which holds
         * because only a plain int is written.
         */
        override fun describeContents(): Int = 0

        /**
         * The flags argument is ignored, so the output is the same whether or not the value is
         * written as a return value.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Dashboard> =
            object : Parcelable.Creator<Dashboard> {
                // Returns the existing singleton rather than constructing anything, so the
                // restored value is the very instance that was written. Reference equality and
                // when matching therefore both hold.
                override fun createFromParcel(parcel: Parcel): Dashboard {
                    // The value is discarded, but the read still moves the parcel position past
                    // the int written above. Dropping it would shift every later read in a parcel
                    // that holds more data after this item.
                    parcel.readInt()
                    return Dashboard
                }

                // Used when an array of Dashboard is read from a parcel. The slots start as null
                // and are filled through createFromParcel.
                override fun newArray(size: Int): Array<Dashboard?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object Messages : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        /**
         * Trace for Messages put in a Bundle with putParcelable: the bundle records the class name
         * and then the int written here. On restore, the class name selects this CREATOR, readInt
         * consumes that int, and Messages itself comes back.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        /**
         * Typed as Parcelable.Creator<Messages>, so code reading through this creator gets
         * Messages directly, with no cast.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Messages> =
            object : Parcelable.Creator<Messages> {
                override fun createFromParcel(parcel: Parcel): Messages {
                    // Any int found here is accepted because the content is never checked; the
                    // result depends only on which CREATOR was chosen.
                    parcel.readInt()
                    return Messages
                }

                override fun newArray(size: Int): Array<Messages?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object Accounts : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writing the same int as every sibling means the payload alone cannot tell Accounts
            // from Dashboard. Code that reads with a fixed creator rather than by class name gets
            // that creator's object, whatever was written.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Accounts> =
            object : Parcelable.Creator<Accounts> {
                override fun createFromParcel(parcel: Parcel): Accounts {
                    parcel.readInt()
                    // Accounts has no fields, so returning the object is the complete
                    // reconstruction.
                    return Accounts
                }

                override fun newArray(size: Int): Array<Accounts?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Transfer holds no state besides its CREATOR, so one instance serves the whole process and
     * parcelling never has to carry data.
     */
    object Transfer : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Transfer> =
            object : Parcelable.Creator<Transfer> {
                override fun createFromParcel(parcel: Parcel): Transfer {
                    // Parcel ints take four bytes, so this read moves the cursor the same four
                    // bytes that writeInt advanced it.
                    parcel.readInt()
                    return Transfer
                }

                override fun newArray(size: Int): Array<Transfer?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * MemberTransfer and Transfer are separate singletons. They never compare equal, and each
     * restores only through its own CREATOR.
     */
    object MemberTransfer : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        /**
         * Each subclass needs its own CREATOR field, because the framework looks the field up on
         * the concrete class named in the parcel, not on the sealed parent.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MemberTransfer> =
            object : Parcelable.Creator<MemberTransfer> {
                override fun createFromParcel(parcel: Parcel): MemberTransfer {
                    parcel.readInt()
                    return MemberTransfer
                }

                override fun newArray(size: Int): Array<MemberTransfer?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object AchPayments : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AchPayments> =
            object : Parcelable.Creator<AchPayments> {
                // createFromParcel is called with the parcel positioned at the int that
                // writeToParcel produced, so the single readInt lands on it.
                override fun createFromParcel(parcel: Parcel): AchPayments {
                    parcel.readInt()
                    return AchPayments
                }

                // newArray must return an array of exactly the requested size. arrayOfNulls(size)
                // does so, and a size of zero yields an empty array.
                override fun newArray(size: Int): Array<AchPayments?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * A new destination should copy all four members shown here. Leaving out CREATOR still
     * compiles, because Parcelable does not declare it, but unparceling that type then fails.
     */
    object AchBatch : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AchBatch> =
            object : Parcelable.Creator<AchBatch> {
                override fun createFromParcel(parcel: Parcel): AchBatch {
                    parcel.readInt()
                    return AchBatch
                }

                override fun newArray(size: Int): Array<AchBatch?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object Wires : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        /**
         * Only one value is appended at the current position, so a Wires value nested inside a
         * larger Parcelable takes exactly one int in that parcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Wires> =
            object : Parcelable.Creator<Wires> {
                override fun createFromParcel(parcel: Parcel): Wires {
                    parcel.readInt()
                    return Wires
                }

                override fun newArray(size: Int): Array<Wires?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * AddUser carries no user data. Any details about the user have to travel separately, because
     * only the marker int is parcelled.
     */
    object AddUser : SelectableNavigationItem() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AddUser> = object : Parcelable.Creator<AddUser> {
            override fun createFromParcel(parcel: Parcel): AddUser {
                parcel.readInt()
                return AddUser
            }

            override fun newArray(size: Int): Array<AddUser?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * DepositCheck and DepositChecks differ by one letter but are separate types. Because both
     * write the same int, a mix-up can only be told apart by the class name stored alongside, not
     * by the payload.
     */
    object DepositCheck : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DepositCheck> =
            object : Parcelable.Creator<DepositCheck> {
                override fun createFromParcel(parcel: Parcel): DepositCheck {
                    parcel.readInt()
                    return DepositCheck
                }

                override fun newArray(size: Int): Array<DepositCheck?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object DepositChecks : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DepositChecks> =
            object : Parcelable.Creator<DepositChecks> {
                // Returns DepositChecks, never DepositCheck, even though the int consumed here is
                // the same one the other type writes.
                override fun createFromParcel(parcel: Parcel): DepositChecks {
                    parcel.readInt()
                    return DepositChecks
                }

                override fun newArray(size: Int): Array<DepositChecks?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Nothing in this hierarchy groups Payments with Billpay or Zelle. Each is its own leaf, so
     * code that treats them alike has to match each one.
     */
    object Payments : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Payments> =
            object : Parcelable.Creator<Payments> {
                override fun createFromParcel(parcel: Parcel): Payments {
                    // Worked case: in a fresh Parcel, writeToParcel puts one int at position 0 and
                    // leaves the position at 4. After setDataPosition(0), this readInt returns
                    // that int and leaves the position at 4, ending exactly where the write ended.
                    parcel.readInt()
                    return Payments
                }

                override fun newArray(size: Int): Array<Payments?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object Billpay : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Billpay> =
            object : Parcelable.Creator<Billpay> {
                override fun createFromParcel(parcel: Parcel): Billpay {
                    parcel.readInt()
                    return Billpay
                }

                // A request for 3 slots yields an Array<Billpay?> of length 3 holding null, null,
                // null until the reader fills it.
                override fun newArray(size: Int): Array<Billpay?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Only the single int is parcelled here; when written through writeParcelable, the stored
     * class name is the part whose length follows this long name.
     */
    object PaymentInstitutionLink : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInstitutionLink> =
            object : Parcelable.Creator<PaymentInstitutionLink> {
                override fun createFromParcel(parcel: Parcel): PaymentInstitutionLink {
                    parcel.readInt()
                    return PaymentInstitutionLink
                }

                override fun newArray(size: Int): Array<PaymentInstitutionLink?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object Zelle : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // flags may carry Parcelable.PARCELABLE_WRITE_RETURN_VALUE. This write ignores it
            // because there is no resource to release after writing.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Zelle> =
            object : Parcelable.Creator<Zelle> {
                override fun createFromParcel(parcel: Parcel): Zelle {
                    parcel.readInt()
                    return Zelle
                }

                override fun newArray(size: Int): Array<Zelle?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object Invoices : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Invoices> =
            object : Parcelable.Creator<Invoices> {
                override fun createFromParcel(parcel: Parcel): Invoices {
                    parcel.readInt()
                    return Invoices
                }

                override fun newArray(size: Int): Array<Invoices?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object DebtRelief : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DebtRelief> =
            object : Parcelable.Creator<DebtRelief> {
                override fun createFromParcel(parcel: Parcel): DebtRelief {
                    // The result's equals and hashCode are those of the one shared instance, since
                    // the object does not override them.
                    parcel.readInt()
                    return DebtRelief
                }

                override fun newArray(size: Int): Array<DebtRelief?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * The parcelled form does not depend on this object's position among its siblings, so
     * reordering the declarations in this file leaves parcels written earlier readable.
     */
    object PayrollProtectionProgram : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PayrollProtectionProgram> =
            object : Parcelable.Creator<PayrollProtectionProgram> {
                override fun createFromParcel(parcel: Parcel): PayrollProtectionProgram {
                    parcel.readInt()
                    return PayrollProtectionProgram
                }

                override fun newArray(size: Int): Array<PayrollProtectionProgram?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object BrokerageTools : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BrokerageTools> =
            object : Parcelable.Creator<BrokerageTools> {
                override fun createFromParcel(parcel: Parcel): BrokerageTools {
                    parcel.readInt()
                    return BrokerageTools
                }

                override fun newArray(size: Int): Array<BrokerageTools?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * BrokerageTools2 is a separate singleton from BrokerageTools, not a subtype or variant of it.
     * They share only the sealed parent and never compare equal.
     */
    object BrokerageTools2 : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BrokerageTools2> =
            object : Parcelable.Creator<BrokerageTools2> {
                override fun createFromParcel(parcel: Parcel): BrokerageTools2 {
                    parcel.readInt()
                    return BrokerageTools2
                }

                override fun newArray(size: Int): Array<BrokerageTools2?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object BudgetTools : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        /**
         * readParcelable goes through createFromParcel. newArray is reached only when typed arrays
         * of BudgetTools are read, for example by createTypedArray.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BudgetTools> =
            object : Parcelable.Creator<BudgetTools> {
                override fun createFromParcel(parcel: Parcel): BudgetTools {
                    parcel.readInt()
                    return BudgetTools
                }

                override fun newArray(size: Int): Array<BudgetTools?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object CheckProcessing : SelectableNavigationItem() {

        /**
         * Returning 0 rather than CONTENTS_FILE_DESCRIPTOR keeps the value acceptable in Intent
         * extras, which reject file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CheckProcessing> =
            object : Parcelable.Creator<CheckProcessing> {
                override fun createFromParcel(parcel: Parcel): CheckProcessing {
                    parcel.readInt()
                    return CheckProcessing
                }

                override fun newArray(size: Int): Array<CheckProcessing?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object ManageCreditCard : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ManageCreditCard> =
            object : Parcelable.Creator<ManageCreditCard> {
                override fun createFromParcel(parcel: Parcel): ManageCreditCard {
                    // The int is read and dropped, so a change to what writeToParcel emits does
                    // not affect what ManageCreditCard restores to, as long as exactly one int is
                    // still written.
                    parcel.readInt()
                    return ManageCreditCard
                }

                override fun newArray(size: Int): Array<ManageCreditCard?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * RewardsMain, PowerMainRewards and PowerRewards are three unrelated leaves. Their similar
     * names give them no shared creator or shared parcel state.
     */
    object RewardsMain : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RewardsMain> =
            object : Parcelable.Creator<RewardsMain> {
                override fun createFromParcel(parcel: Parcel): RewardsMain {
                    parcel.readInt()
                    return RewardsMain
                }

                override fun newArray(size: Int): Array<RewardsMain?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * No address data is written, so any address this destination works with has to reach it
     * through another channel.
     */
    object PowerChangeAddress : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PowerChangeAddress> =
            object : Parcelable.Creator<PowerChangeAddress> {
                override fun createFromParcel(parcel: Parcel): PowerChangeAddress {
                    parcel.readInt()
                    return PowerChangeAddress
                }

                override fun newArray(size: Int): Array<PowerChangeAddress?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Form refers to no particular form. Every parcelled Form restores to the same singleton.
     */
    object Form : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Form> =
            object : Parcelable.Creator<Form> {
                override fun createFromParcel(parcel: Parcel): Form {
                    parcel.readInt()
                    return Form
                }

                override fun newArray(size: Int): Array<Form?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object CardControls : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The write is unconditional, so every CardControls value writes the same int every
            // time it is parcelled.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CardControls> =
            object : Parcelable.Creator<CardControls> {
                override fun createFromParcel(parcel: Parcel): CardControls {
                    parcel.readInt()
                    return CardControls
                }

                override fun newArray(size: Int): Array<CardControls?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object CreditCardFeatures : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardFeatures> =
            object : Parcelable.Creator<CreditCardFeatures> {
                override fun createFromParcel(parcel: Parcel): CreditCardFeatures {
                    // Keeping this read paired with the single write above is what lets
                    // CreditCardFeatures sit between other fields of an enclosing Parcelable
                    // without disturbing them.
                    parcel.readInt()
                    return CreditCardFeatures
                }

                override fun newArray(size: Int): Array<CreditCardFeatures?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object CreditScore : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CreditScore> =
            object : Parcelable.Creator<CreditScore> {
                override fun createFromParcel(parcel: Parcel): CreditScore {
                    // Returning the object keeps identity checks such as item === CreditScore true
                    // after a round trip through a Bundle.
                    parcel.readInt()
                    return CreditScore
                }

                override fun newArray(size: Int): Array<CreditScore?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object CharitableGiving : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CharitableGiving> =
            object : Parcelable.Creator<CharitableGiving> {
                override fun createFromParcel(parcel: Parcel): CharitableGiving {
                    parcel.readInt()
                    return CharitableGiving
                }

                // The generic parameter ties the array element type to CharitableGiving, so a
                // typed-array read produces Array<CharitableGiving?> rather than an array of the
                // sealed parent.
                override fun newArray(size: Int): Array<CharitableGiving?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * ForeignCurrency parcels no currency code or amount. Only its type survives a round trip.
     */
    object ForeignCurrency : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ForeignCurrency> =
            object : Parcelable.Creator<ForeignCurrency> {
                override fun createFromParcel(parcel: Parcel): ForeignCurrency {
                    parcel.readInt()
                    return ForeignCurrency
                }

                override fun newArray(size: Int): Array<ForeignCurrency?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object PortfolioManagement : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        /**
         * CREATOR is initialised along with the PortfolioManagement object, so it is ready
         * whenever the framework first reads the static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PortfolioManagement> =
            object : Parcelable.Creator<PortfolioManagement> {
                override fun createFromParcel(parcel: Parcel): PortfolioManagement {
                    parcel.readInt()
                    return PortfolioManagement
                }

                override fun newArray(size: Int): Array<PortfolioManagement?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object PowerMainLoanApplication : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PowerMainLoanApplication> =
            object : Parcelable.Creator<PowerMainLoanApplication> {
                // Reading exactly one int here mirrors the single writeInt in this object; reading
                // more or fewer would misalign whatever follows in the parcel.
                override fun createFromParcel(parcel: Parcel): PowerMainLoanApplication {
                    parcel.readInt()
                    return PowerMainLoanApplication
                }

                override fun newArray(size: Int): Array<PowerMainLoanApplication?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object PowerSkip : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PowerSkip> =
            object : Parcelable.Creator<PowerSkip> {
                override fun createFromParcel(parcel: Parcel): PowerSkip {
                    // PowerSkip carries nothing about what is skipped, so a restored value cannot
                    // differ from any other PowerSkip.
                    parcel.readInt()
                    return PowerSkip
                }

                override fun newArray(size: Int): Array<PowerSkip?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object PowerMainRewards : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PowerMainRewards> =
            object : Parcelable.Creator<PowerMainRewards> {
                override fun createFromParcel(parcel: Parcel): PowerMainRewards {
                    parcel.readInt()
                    // Returns PowerMainRewards, not PowerRewards, even though both consume an
                    // identical int.
                    return PowerMainRewards
                }

                override fun newArray(size: Int): Array<PowerMainRewards?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object PowerRewards : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PowerRewards> =
            object : Parcelable.Creator<PowerRewards> {
                override fun createFromParcel(parcel: Parcel): PowerRewards {
                    parcel.readInt()
                    return PowerRewards
                }

                override fun newArray(size: Int): Array<PowerRewards?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object Support : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Support> =
            object : Parcelable.Creator<Support> {
                override fun createFromParcel(parcel: Parcel): Support {
                    parcel.readInt()
                    return Support
                }

                // Unused slots from arrayOfNulls remain null if the reader stops early, so callers
                // of typed-array reads may see null entries.
                override fun newArray(size: Int): Array<Support?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object OpenAccount : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OpenAccount> =
            object : Parcelable.Creator<OpenAccount> {
                override fun createFromParcel(parcel: Parcel): OpenAccount {
                    // The restored OpenAccount is the same object whichever process or activity
                    // instance wrote it, because no per-instance state exists.
                    parcel.readInt()
                    return OpenAccount
                }

                override fun newArray(size: Int): Array<OpenAccount?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object ExternalAccounts : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        /**
         * ExternalAccounts parcels no list of accounts; the destination type is all that survives
         * a save-and-restore cycle.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalAccounts> =
            object : Parcelable.Creator<ExternalAccounts> {
                override fun createFromParcel(parcel: Parcel): ExternalAccounts {
                    parcel.readInt()
                    return ExternalAccounts
                }

                override fun newArray(size: Int): Array<ExternalAccounts?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * AddProfile and SwitchProfile are distinct leaves. Neither parcel holds profile data, only
     * the shared int.
     */
    object AddProfile : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AddProfile> =
            object : Parcelable.Creator<AddProfile> {
                override fun createFromParcel(parcel: Parcel): AddProfile {
                    parcel.readInt()
                    return AddProfile
                }

                override fun newArray(size: Int): Array<AddProfile?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Restoring SwitchProfile yields only the destination object; nothing in this class switches a
     * profile when it is parcelled or unparcelled.
     */
    object SwitchProfile : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SwitchProfile> =
            object : Parcelable.Creator<SwitchProfile> {
                override fun createFromParcel(parcel: Parcel): SwitchProfile {
                    parcel.readInt()
                    return SwitchProfile
                }

                override fun newArray(size: Int): Array<SwitchProfile?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Likewise, unparceling SignOut performs no sign-out. It only returns the singleton for
     * callers to act on.
     */
    object SignOut : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SignOut> =
            object : Parcelable.Creator<SignOut> {
                override fun createFromParcel(parcel: Parcel): SignOut {
                    parcel.readInt()
                    return SignOut
                }

                override fun newArray(size: Int): Array<SignOut?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object Settings : SelectableNavigationItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Settings> =
            object : Parcelable.Creator<Settings> {
                override fun createFromParcel(parcel: Parcel): Settings {
                    parcel.readInt()
                    return Settings
                }

                override fun newArray(size: Int): Array<Settings?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
