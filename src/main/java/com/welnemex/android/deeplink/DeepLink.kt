/*
 * Models the destinations a link can open as a closed set of immutable value types, each of which
 * can be written to an Android Parcel and rebuilt from it. Every subclass carries a user id, and
 * some carry one or two more string ids. Each subclass writes its strings in constructor order,
 * and its companion CREATOR rebuilds an instance by reading the same strings back in that same
 * order. Nothing in the written strings names the subclass, so the reader must use the CREATOR of
 * the subclass that wrote them. Because every subclass is a data class, a round trip through a
 * Parcel yields an instance equal to the original.
 */
package com.welnemex.android.deeplink

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed, all direct subclasses are known to the compiler. A `when` over a DeepLink can
 * therefore be exhaustive without an else branch, and adding a subclass makes such a `when` fail
 * to compile until it handles the new case.
 */
sealed class DeepLink : Parcelable {
    /**
     * Nullable here because two subclasses accept a null user id. Code reading it through the base
     * type must handle null, even though every other subclass declares it non-null.
     */
    abstract val userId: String?

    data class AddConnection(
        override val userId: String
    ): DeepLink() {
        // Returns 0 because the parcel holds only strings and no file descriptors; every subclass
        // returns the same value for the same reason.
        override fun describeContents(): Int {
            return 0
        }

        // The user id is the only field, so exactly one string is written and createFromParcel
        // reads exactly one back.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AddConnection> {
                // The !! makes a null user id in the parcel throw NullPointerException instead of
                // building an instance that the non-null property type forbids; the other
                // required-id subclasses read the same way.
                override fun createFromParcel(parcel: Parcel): AddConnection = AddConnection(parcel.readString()!!)
                // Returns an array of `size` null slots, matching the nullable element type that
                // Parcelable.Creator requires.
                override fun newArray(size: Int): Array<AddConnection?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Same one-string layout as the class above, so its parcel contents are indistinguishable from
     * AddConnection's; only the CREATOR chosen by the reader decides which type comes back.
     */
    data class AddRemoteDepositAccount(
        override val userId: String
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AddRemoteDepositAccount> {
                override fun createFromParcel(parcel: Parcel): AddRemoteDepositAccount = AddRemoteDepositAccount(parcel.readString()!!)
                override fun newArray(size: Int): Array<AddRemoteDepositAccount?> = arrayOfNulls(size)
            }
        }
    }

    data class Alert(
        override val userId: String,
        val alertId: String
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order is part of the format: user id first, then alert id. For Alert("u1", "a9") the
         * parcel holds "u1" then "a9". Swapping the order on either side would silently exchange
         * the ids, since both are plain strings.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
            out.writeString(alertId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Alert> {
                // Reads the user id, then the alert id, mirroring writeToParcel. A null in either
                // slot throws, because both constructor parameters are non-null.
                override fun createFromParcel(parcel: Parcel): Alert = Alert(parcel.readString()!!, parcel.readString()!!)
                override fun newArray(size: Int): Array<Alert?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same two-required-string layout as Alert, InstitutionLink and Message.
     */
    data class Conversation(
        override val userId: String,
        val conversationId: String
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
            out.writeString(conversationId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Conversation> {
                override fun createFromParcel(parcel: Parcel): Conversation = Conversation(parcel.readString()!!, parcel.readString()!!)
                override fun newArray(size: Int): Array<Conversation?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * One of the two subclasses whose user id may be null, so it can be built without a user.
     */
    data class Dashboard(
        override val userId: String?
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * writeString accepts null and records it as a null string, which readString later returns
         * as null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Dashboard> {
                // There is no !! here, so a null written above comes back as null: Dashboard(null)
                // round-trips to an equal Dashboard(null).
                override fun createFromParcel(parcel: Parcel): Dashboard = Dashboard(parcel.readString())
                override fun newArray(size: Int): Array<Dashboard?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Only the account id is optional here; the user id stays required.
     */
    data class Documents(
        override val userId: String,
        val accountId: String?
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
            out.writeString(accountId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Documents> {
                // The first read is forced non-null and the second is passed through as read,
                // matching the nullability of the two constructor parameters. Documents("u1",
                // null) round-trips to an equal instance.
                override fun createFromParcel(parcel: Parcel): Documents = Documents(parcel.readString()!!, parcel.readString())
                override fun newArray(size: Int): Array<Documents?> = arrayOfNulls(size)
            }
        }
    }

    data class InstitutionLink(
        override val userId: String,
        val institutionLinkId: String
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
            out.writeString(institutionLinkId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InstitutionLink> {
                override fun createFromParcel(parcel: Parcel): InstitutionLink = InstitutionLink(parcel.readString()!!, parcel.readString()!!)
                override fun newArray(size: Int): Array<InstitutionLink?> = arrayOfNulls(size)
            }
        }
    }

    data class MemberTransfer(
        override val userId: String
    ) : DeepLink() {
        /**
         * An expression-body form of the same zero value that the other subclasses return.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MemberTransfer> {
                override fun createFromParcel(parcel: Parcel): MemberTransfer = MemberTransfer(parcel.readString()!!)
                override fun newArray(size: Int): Array<MemberTransfer?> = arrayOfNulls(size)
            }
        }
    }

    data class Message(
        override val userId: String,
        val messageId: String
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
            out.writeString(messageId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Message> {
                override fun createFromParcel(parcel: Parcel): Message = Message(parcel.readString()!!, parcel.readString()!!)
                override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
            }
        }
    }

    data class Messages(
        override val userId: String
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Messages> {
                override fun createFromParcel(parcel: Parcel): Messages = Messages(parcel.readString()!!)
                override fun newArray(size: Int): Array<Messages?> = arrayOfNulls(size)
            }
        }
    }

    data class OrganizeDashboard(
        override val userId: String
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OrganizeDashboard> {
                override fun createFromParcel(parcel: Parcel): OrganizeDashboard = OrganizeDashboard(parcel.readString()!!)
                override fun newArray(size: Int): Array<OrganizeDashboard?> = arrayOfNulls(size)
            }
        }
    }

    data class Payments(
        override val userId: String
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Payments> {
                override fun createFromParcel(parcel: Parcel): Payments = Payments(parcel.readString()!!)
                override fun newArray(size: Int): Array<Payments?> = arrayOfNulls(size)
            }
        }
    }

    data class RemoteDeposits(
        override val userId: String
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RemoteDeposits> {
                override fun createFromParcel(parcel: Parcel): RemoteDeposits = RemoteDeposits(parcel.readString()!!)
                override fun newArray(size: Int): Array<RemoteDeposits?> = arrayOfNulls(size)
            }
        }
    }

    data class StartConversation(
        override val userId: String
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StartConversation> {
                override fun createFromParcel(parcel: Parcel): StartConversation = StartConversation(parcel.readString()!!)
                override fun newArray(size: Int): Array<StartConversation?> = arrayOfNulls(size)
            }
        }
    }

    data class Support(
        override val userId: String
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Support> {
                override fun createFromParcel(parcel: Parcel): Support = Support(parcel.readString()!!)
                override fun newArray(size: Int): Array<Support?> = arrayOfNulls(size)
            }
        }
    }

    data class Transfers(
        override val userId: String
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Transfers> {
                override fun createFromParcel(parcel: Parcel): Transfers = Transfers(parcel.readString()!!)
                override fun newArray(size: Int): Array<Transfers?> = arrayOfNulls(size)
            }
        }
    }

    data class TravelNotices(
        override val userId: String
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TravelNotices> {
                override fun createFromParcel(parcel: Parcel): TravelNotices = TravelNotices(parcel.readString()!!)
                override fun newArray(size: Int): Array<TravelNotices?> = arrayOfNulls(size)
            }
        }
    }

    data class UserProfile(
        override val userId: String
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UserProfile> {
                override fun createFromParcel(parcel: Parcel): UserProfile = UserProfile(parcel.readString()!!)
                override fun newArray(size: Int): Array<UserProfile?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same two-string layout as StartTransfer and StartPayment. A parcel written by any of
     * these three decodes without error under another's CREATOR, with both ids landing in the same
     * slots.
     */
    data class Account(
        override val userId: String,
        val accountId: String
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
            out.writeString(accountId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Account> {
                override fun createFromParcel(parcel: Parcel): Account = Account(parcel.readString()!!, parcel.readString()!!)
                override fun newArray(size: Int): Array<Account?> = arrayOfNulls(size)
            }
        }
    }

    data class StartTransfer(
        override val userId: String,
        val accountId: String
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
            out.writeString(accountId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StartTransfer> {
                override fun createFromParcel(parcel: Parcel): StartTransfer = StartTransfer(parcel.readString()!!, parcel.readString()!!)
                override fun newArray(size: Int): Array<StartTransfer?> = arrayOfNulls(size)
            }
        }
    }

    data class StartPayment(
        override val userId: String,
        val accountId: String
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
            out.writeString(accountId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StartPayment> {
                override fun createFromParcel(parcel: Parcel): StartPayment = StartPayment(parcel.readString()!!, parcel.readString()!!)
                override fun newArray(size: Int): Array<StartPayment?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The only subclass with three ids, and all three are required.
     */
    data class Transaction(
        override val userId: String,
        val accountId: String,
        val transactionId: String
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes three strings in constructor order. For Transaction("u1", "a2", "t3") the parcel
         * holds "u1", "a2", "t3" in that sequence.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
            out.writeString(accountId)
            out.writeString(transactionId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Transaction> {
                // Kotlin evaluates constructor arguments left to right, so the three reads consume
                // the strings in the order they were written. Reading null for any of them throws
                // at that argument, before the instance is built.
                override fun createFromParcel(parcel: Parcel): Transaction = Transaction(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
                override fun newArray(size: Int): Array<Transaction?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * This is the second subclass with a nullable user id. It parcels exactly like Dashboard: a
     * single string that may be null.
     */
    data class Zelle(
        override val userId: String?
    ): DeepLink() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Zelle> {
                // Reads the user id back unchanged, including null, with no !! check; its parcel
                // is therefore interchangeable with Dashboard's.
                override fun createFromParcel(parcel: Parcel): Zelle = Zelle(parcel.readString())
                override fun newArray(size: Int): Array<Zelle?> = arrayOfNulls(size)
            }
        }
    }
}
