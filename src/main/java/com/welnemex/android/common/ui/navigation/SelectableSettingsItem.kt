/*
 * Models which settings screen entry is selected as a closed set of Parcelable cases that can
 * travel through Android parcels. Callers build cases through the companion factories and branch
 * on them with accept and a Visitor that has one visit overload per case. The singleton objects
 * write one int marker and read it back only to keep the parcel position aligned. The data classes
 * write their single field, and the nested parcelers turn an optional value into a nullable one on
 * the wire and back again.
 */
package com.welnemex.android.common.ui.navigation

import android.os.Parcel
import android.os.Parcelable
import arrow.core.None
import arrow.core.Option
import kotlinx.parcelize.Parceler

/**
 * Sealed, so the set of cases is fixed here. Each case implements both accept and the Parcelable
 * methods, and adding a case also needs a new Visitor overload.
 */
sealed class SelectableSettingsItem : Parcelable {
    companion object {
        @JvmStatic
        fun userProfile(): UserProfile =
            UserProfile

        @JvmStatic
        fun notifications(): Notifications =
            Notifications

        /**
         * None here means no security child screen is preselected, unlike the overload taking a
         * Child.
         */
        @JvmStatic
        fun securitySettings(): SecuritySettings =
            SecuritySettings(None)

        @JvmStatic
        fun travelNotices(): TravelNotices =
            TravelNotices

        /**
         * Option(child) wraps a non-null child as a present value, so the parcel later writes the
         * enum rather than null.
         */
        @JvmStatic
        fun securitySettings(child: SecuritySettings.Child): SecuritySettings =
            SecuritySettings(Option(child))

        @JvmStatic
        fun settingsInstitution(institutionId: String): SettingsInstitution =
            SettingsInstitution(institutionId)

        /**
         * Builds the agreements entry with no particular agreement chosen, which is parcelled as a
         * null Parcelable.
         */
        @JvmStatic
        fun userAgreements(): UserAgreements =
            UserAgreements(None)

        @JvmStatic
        fun userAgreements(type: UserAgreementType): UserAgreements =
            UserAgreements(Option(type))

        @JvmStatic
        fun developerOptions(): DeveloperOptions =
            DeveloperOptions

        @JvmStatic
        fun versionInfo(): VersionInfo =
            VersionInfo
    }

    /**
     * Overloads are picked at compile time from the static type of `this` in each case's accept.
     * That is why every case repeats the same one-line accept instead of inheriting a shared one.
     */
    interface Visitor<E> {
        fun visit(userProfile: UserProfile): E
        fun visit(notifications: Notifications): E
        fun visit(securitySettings: SecuritySettings): E
        fun visit(travelNotices: TravelNotices): E
        fun visit(institution: SettingsInstitution): E
        fun visit(userAgreements: UserAgreements): E
        fun visit(developerOptions: DeveloperOptions): E
        fun visit(versionInfo: VersionInfo): E
    }

    abstract fun <E> accept(visitor: Visitor<E>): E

    object UserProfile : SelectableSettingsItem() {
        override fun <E> accept(visitor: Visitor<E>): E =
            visitor.visit(this)

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserProfile> {
            // Discards the marker written by writeToParcel so the read consumes the same four
            // bytes that were written. The singleton itself is returned, so identity checks still
            // hold after a round trip.
            override fun createFromParcel(parcel: Parcel): UserProfile {
                parcel.readInt()
                return UserProfile
            }

            override fun newArray(size: Int): Array<UserProfile?> =
                arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The value 1 only occupies space in the parcel; createFromParcel reads it without
            // checking it.
            parcel.writeInt(1)
        }
    }

    object Notifications : SelectableSettingsItem() {
        override fun <E> accept(visitor: Visitor<E>): E =
            visitor.visit(this)

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Notifications> {
            override fun createFromParcel(parcel: Parcel): Notifications {
                parcel.readInt()
                return Notifications
            }

            override fun newArray(size: Int): Array<Notifications?> =
                arrayOfNulls(size)
        }

        override fun describeContents(): Int =
            0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    data class SecuritySettings(
        val child: Option<Child>
    ) : SelectableSettingsItem() {
        /**
         * Each constant overrides accept to call its own no-argument method. Inside this enum the
         * name Visitor resolves to Child.Visitor, not the outer settings Visitor.
         */
        enum class Child {
            CHANGE_PASSWORD {
                override fun <E> accept(visitor: Visitor<E>): E =
                    visitor.visitChangePassword()
            },
            CHANGE_USERNAME {
                override fun <E> accept(visitor: Visitor<E>): E =
                    visitor.visitChangeUsername()
            },
            CHANGE_PASSCODE {
                override fun <E> accept(visitor: Visitor<E>): E =
                    visitor.visitChangePasscode()
            };

            interface Visitor<E> {
                fun visitChangePassword(): E
                fun visitChangeUsername(): E
                fun visitChangePasscode(): E
            }

            abstract fun <E> accept(visitor: Visitor<E>): E
        }

        override fun <E> accept(visitor: Visitor<E>): E =
            visitor.visit(this)

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<SecuritySettings> {
                // Delegates to the same parceler used by writeToParcel, so the read order mirrors
                // the single serializable value that was written.
                override fun createFromParcel(parcel: Parcel): SecuritySettings =
                    SecuritySettings(OptionalChildTypeParceler.create(parcel))

                override fun newArray(size: Int): Array<SecuritySettings?> =
                    arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // with brings the parceler's write extension into scope so it can be called on the
            // Option field.
            with(OptionalChildTypeParceler) {
                child.write(parcel, flags)
            }
        }
    }

    data class SettingsInstitution(
        val institutionId: String
    ) : SelectableSettingsItem() {
        override fun <E> accept(visitor: Visitor<E>): E =
            visitor.visit(this)

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<SettingsInstitution> {
                // The `!!` throws NullPointerException if a null string was read. writeToParcel
                // only ever writes the non-null institutionId.
                override fun createFromParcel(parcel: Parcel): SettingsInstitution =
                    SettingsInstitution(parcel.readString()!!)

                override fun newArray(size: Int): Array<SettingsInstitution?> =
                    arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(institutionId)
            }
        }
    }

    data class UserAgreements(
        val selectedAgreement: Option<UserAgreementType>
    ) : SelectableSettingsItem() {
        override fun <E> accept(visitor: Visitor<E>): E =
            visitor.visit(this)

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<UserAgreements> {
                // Reads back exactly the one nullable Parcelable that writeToParcel wrote through
                // the same parceler.
                override fun createFromParcel(parcel: Parcel): UserAgreements =
                    UserAgreements(OptionalUserAgreementTypeParceler.create(parcel))

                override fun newArray(size: Int): Array<UserAgreements?> =
                    arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(OptionalUserAgreementTypeParceler) {
                selectedAgreement.write(parcel, flags)
            }
        }
    }

    object TravelNotices : SelectableSettingsItem() {
        override fun <E> accept(visitor: Visitor<E>): E =
            visitor.visit(this)

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<TravelNotices> {
            override fun createFromParcel(parcel: Parcel): TravelNotices {
                parcel.readInt()
                return TravelNotices
            }

            override fun newArray(size: Int): Array<TravelNotices?> =
                arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object DeveloperOptions : SelectableSettingsItem() {
        override fun <E> accept(visitor: Visitor<E>): E =
            visitor.visit(this)

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeveloperOptions> {
            override fun createFromParcel(parcel: Parcel): DeveloperOptions {
                parcel.readInt()
                return DeveloperOptions
            }

            override fun newArray(size: Int): Array<DeveloperOptions?> =
                arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object VersionInfo : SelectableSettingsItem() {
        override fun <E> accept(visitor: Visitor<E>): E =
            visitor.visit(this)

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<VersionInfo> {
            override fun createFromParcel(parcel: Parcel): VersionInfo {
                parcel.readInt()
                return VersionInfo
            }

            override fun newArray(size: Int): Array<VersionInfo?> =
                arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Encodes an Option<String> as a nullable string: Some("abc") writes "abc", and None writes
     * null.
     */
    object OptionalIdParceler : Parceler<Option<String>> {
        override fun Option<String>.write(parcel: Parcel, flags: Int) {
            parcel.writeString(this.orNull())
        }

        /**
         * A null read back from the parcel becomes None through fromNullable, which completes the
         * round trip for None.
         */
        override fun create(parcel: Parcel): Option<String> =
            Option.fromNullable(parcel.readString())
    }

    object OptionalUserAgreementTypeParceler : Parceler<Option<UserAgreementType>> {
        override fun Option<UserAgreementType>.write(parcel: Parcel, flags: Int) {
            // orNull turns None into null, and writeParcelable accepts null. This compiles only
            // because UserAgreementType is Parcelable.
            parcel.writeParcelable(this.orNull(), flags)
        }

        /**
         * Uses UserAgreementType's class loader so its creator can be found, then a null result
         * maps back to None.
         */
        override fun create(parcel: Parcel): Option<UserAgreementType> =
            Option.fromNullable(parcel.readParcelable(UserAgreementType::class.java.classLoader))
    }

    object OptionalChildTypeParceler : Parceler<Option<SecuritySettings.Child>> {
        override fun Option<SecuritySettings.Child>.write(parcel: Parcel, flags: Int) {
            // Enum constants are Serializable, so a present Child is written as a serializable
            // value and None as null.
            parcel.writeSerializable(this.orNull())
        }

        /**
         * The cast to a nullable Child lets null pass through as None. A serialized value of any
         * other type throws ClassCastException.
         */
        override fun create(parcel: Parcel): Option<SecuritySettings.Child> =
            Option.fromNullable(parcel.readSerializable() as SecuritySettings.Child?)
    }
}
