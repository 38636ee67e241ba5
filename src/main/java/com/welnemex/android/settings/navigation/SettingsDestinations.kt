/*
 * Collects the navigation ids and argument types for the settings screens. Each nested object
 * pairs a destination id with action ids for the moves out of that screen and with an Args class
 * handed to that screen as a Parcelable. Destination ids are Android resource ids, and action ids
 * come from newActionId. Screens that take no data use a singleton Args that writes one
 * placeholder int and reads it back; the others write their fields in a fixed order, and their
 * CREATOR reads them back in that same order. Several screens resolve to the shared dual-pane id
 * on tablets, and the multi-step flows name a graph id, a starting screen and the screens inside
 * the flow.
 */
package com.welnemex.android.settings.navigation

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import arrow.core.NonEmptyList
import com.welnemex.android.auth.twofactor.presentation.VerificationType
import com.welnemex.android.common.navigation.newActionId
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod

/**
 * Holds no state beyond ids fixed when each nested object is first used. Kotlin initializes an
 * object's properties once, so every read of a toX field returns the same Int for the life of the
 * process.
 */
object SettingsDestinations {

    object Security {
        /**
         * On a tablet the security screen is not a destination of its own. With isTablet true this
         * returns SettingsDualPane.id, the same value as SettingsList.id(true) and the other
         * tablet-aware ids; with false it returns the phone-only resource id.
         */
        fun id(isTablet: Boolean): Int = if (isTablet)
            SettingsDualPane.id
        else
            R.id.settings_destinations_security

        /**
         * Each action id comes from a separate newActionId call, made when Security is first
         * accessed, not when the app starts.
         */
        val toChangeUsername = newActionId()
        val toChangePassword = newActionId()
        val toChangePasscode = newActionId()
        val toDevices = newActionId()
        val toTwoFactorAuthMethods = newActionId()
        /**
         * Carries no data: the singleton exists so the destination has a Parcelable argument of
         * its own type to pass.
         */
        object Args : Parcelable {
            // @JvmField exposes CREATOR as a public static field on Args, which is where the
            // Android parcel machinery looks for it by reflection.
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    // Consumes the single int written by writeToParcel, so the parcel's read
                    // position ends where the write left it. The value itself is ignored and the
                    // same singleton is returned.
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    // Returns a null-filled array of the requested size, as the Creator contract
                    // requires for typed array reads.
                    return arrayOfNulls(size)
                }
            }

            // Zero means the parcelled form holds no file descriptors.
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Writes a placeholder 1 rather than nothing, paired with the readInt in
                // createFromParcel. Changing only one side would shift every later read from the
                // same parcel by four bytes.
                parcel.writeInt(1)
            }
        }
    }

    object Devices {
        /**
         * Unlike Security, the devices screen has one id regardless of device size, so it is a
         * plain property rather than a function of isTablet.
         */
        val id: Int = R.id.settings_destinations_devices
        object Args : Parcelable {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }
    }

    object CoreUserProfile {
        /**
         * Same tablet rule as Security.id: true yields SettingsDualPane.id and false the profile's
         * own id, so a caller must pass the current form factor to get the right target.
         */
        fun id(isTablet: Boolean): Int = if (isTablet)
            SettingsDualPane.id
        else
            R.id.settings_destinations_core_user_profile

        val toEditPreferredName = newActionId()
        val toCropProfilePhoto = newActionId()
        val toEditAddress: Int = newActionId()
        val toEditEmail: Int = newActionId()
        val toEditPhone: Int = newActionId()
        val toSupport: Int = newActionId()

        object Args : Parcelable {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    // Same placeholder read as the other empty Args objects; the profile is opened
                    // without parcelled data.
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }
    }

    /**
     * Describes a nested flow. id names the flow as a whole, startingDestination is the first
     * screen shown inside it, and the inner objects name the screens within the flow.
     */
    object EditEmailFlow {
        val id = R.id.settings_destinations_edit_email_flow
        /**
         * Reading EditEmail.id initializes EditEmail, including its two newActionId calls, at the
         * moment EditEmailFlow itself is initialized.
         */
        val startingDestination = EditEmail.id

        /**
         * The flow graph's Args carries nothing, so the email screen is entered without data
         * handed in by the caller.
         */
        object Args : Parcelable {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        /**
         * First screen of the flow. Its two action ids are named for the Success and
         * HighRiskAuthorization objects declared beside it.
         */
        object EditEmail {
            val id = R.id.settings_destinations_edit_email
            val toSuccess = newActionId()
            val toHighRiskAuthorization = newActionId()
        }
        object Success {
            val id = R.id.settings_destinations_edit_email_success
        }
        /**
         * Separate from the top-level HighRiskAuthorization object: this one has its own resource
         * id inside the email flow.
         */
        object HighRiskAuthorization {
            val id = R.id.settings_destinations_edit_email_high_risk
        }
    }

    /**
     * The only flow here whose Args carries data: a list of label and phone number pairs that must
     * not be empty.
     */
    object EditPhoneFlow {
        val id = R.id.settings_destinations_edit_phone_flow
        val startingDestination = EditPhone.id

        /**
         * labelsToPhoneNumbers is the single primary-constructor property, so data class equality,
         * hashCode and copy consider only it. nonEmptyLabelsToPhoneNumbers is derived in the body
         * and takes no part in them.
         */
        data class Args(
            internal val labelsToPhoneNumbers: List<Pair<String, String>>
        ) : Parcelable {
            /**
             * Built eagerly at construction through Arrow's unchecked conversion, which throws
             * when the list is empty. An empty list therefore makes the Args constructor, and so
             * createFromParcel, fail instead of yielding an Args.
             */
            val nonEmptyLabelsToPhoneNumbers = NonEmptyList.fromListUnsafe(labelsToPhoneNumbers)

            /**
             * Lets callers that already hold a NonEmptyList pass it directly. It is turned into a
             * plain List, which is what the primary constructor stores and writeToParcel writes.
             */
            constructor(labelsToPhoneNumbers: NonEmptyList<Pair<String, String>>): this(labelsToPhoneNumbers.toList())

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                    override fun createFromParcel(parcel: Parcel): Args {
                        // Reads the count written first by writeToParcel, then exactly that many
                        // serialized entries. For two pairs the parcel holds the int 2 followed by
                        // two serialized Pair objects.
                        val size = parcel.readInt()
                        // readSerializable returns Serializable?, and because of type erasure the
                        // cast to List<Pair<String, String>> is unchecked; the elements are not
                        // inspected here.
                        @Suppress("UNCHECKED_CAST")
                        val labelsToPhones = MutableList(size) {
                            parcel.readSerializable()
                        } as List<Pair<String, String>>
                        // Goes through the primary constructor, so the non-empty rule applies to
                        // parcelled data too: a count of 0 fails at this point.
                        return Args(labelsToPhones)
                    }

                    override fun newArray(size: Int): Array<Args?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Size goes first so the reader knows how many entries follow. Kotlin's Pair is
                // Serializable, which is what lets each pair pass through writeSerializable whole.
                parcel.writeInt(labelsToPhoneNumbers.size)
                labelsToPhoneNumbers.forEach { labelToPhone -> parcel.writeSerializable(labelToPhone) }
            }
        }

        object EditPhone {
            val id = R.id.settings_destinations_edit_phone
            val toSuccess = newActionId()
            val toHighRiskAuthorization = newActionId()
        }
        object Success {
            val id = R.id.settings_destinations_edit_phone_success
        }
        object HighRiskAuthorization {
            val id = R.id.settings_destinations_edit_phone_high_risk
        }
    }

    /**
     * Same layout as the email flow: a graph id, a starting screen that reads EditAddress.id, and
     * success and high-risk steps with their own ids.
     */
    object EditAddressFlow {
        val id = R.id.settings_destinations_edit_address_flow
        val startingDestination = EditAddress.id

        object Args : Parcelable {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        object EditAddress {
            val id = R.id.settings_destinations_edit_address
            val toSuccess = newActionId()
            val toHighRiskAuthorization = newActionId()
        }

        object Success {
            val id = R.id.settings_destinations_edit_address_success
        }

        object HighRiskAuthorization {
            val id = R.id.settings_destinations_edit_address_high_risk
        }
    }

    object EditPreferredName {
        /**
         * A single id with no tablet variant, plus an Args that carries nothing.
         */
        val id: Int = R.id.settings_destinations_settings_edit_preferred_name
        object Args : Parcelable {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }
    }

    object ChangePasscode {
        /**
         * A lone screen with no nested steps and no action ids of its own, unlike
         * ChangeUsernameProcess below.
         */
        val id = R.id.settings_destinations_change_passcode
        object Args : Parcelable {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }
    }

    /**
     * The username change is a two-step flow: its graph id, the ChangeUsername screen it starts
     * on, and a high-risk step whose id is specific to this flow.
     */
    object ChangeUsernameProcess {
        val id = R.id.settings_destinations_change_username_process
        val startingDestination = ChangeUsername.id
        object Args : Parcelable {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }
        object ChangeUsername {
            val id = R.id.settings_destinations_change_username_process_change_username
            /**
             * Named toHighRisk here, while the email, phone and address flows use
             * toHighRiskAuthorization for their matching action.
             */
            val toHighRisk = newActionId()
        }
        object HighRiskAuthorization {
            val id = R.id.settings_destinations_change_username_process_high_risk_authorization
        }
    }

    object ChangePassword {
        val id = R.id.settings_destinations_change_password
        object Args : Parcelable {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }
    }

    /**
     * Enrollment screen whose Args records only whether the user is already enrolled.
     */
    object TwoFactorSymantecEnrollment {
        val id = R.id.settings_destinations_two_factor_symantec_enrollment
        val toHighRisk = newActionId()
        val toSecurityList = newActionId()
        val toSymantecVerification = newActionId()

        /**
         * The Boolean is parcelled as an int through writeInt: true becomes 1 and false becomes 0.
         */
        data class Args(val isEnrolledSymantec: Boolean) : Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                    // Any nonzero int reads back as true, so the 1 written for true and the 0
                    // written for false round-trip exactly.
                    override fun createFromParcel(parcel: Parcel) = Args(
                        parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<Args?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (isEnrolledSymantec) 1 else 0)
            }
        }
    }

    object TwoFactorSymantecVerification {
        val id = R.id.settings_destinations_two_factor_symantec_verification
        val toSuccess = newActionId()
        val toHighRisk = newActionId()

        /**
         * The String id here belongs to Args and is separate from the destination's Int id
         * declared just above.
         */
        data class Args(val id: String) : Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                    // The !! asserts a non-null string, which holds because writeToParcel writes
                    // the non-null id. A parcel lacking it throws NullPointerException here.
                    override fun createFromParcel(parcel: Parcel) = Args(
                        parcel.readString()!!
                    )

                    override fun newArray(size: Int): Array<Args?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
            }
        }
    }

    object TwoFactorPhoneEnrollment {
        val id = R.id.settings_destinations_two_factor_phone_enrollment
        val toVerification = newActionId()
        val toHighRisk = newActionId()
        object Args : Parcelable {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }
    }

    /**
     * Carries three strings. The order of the three writes and the three reads must match, because
     * a parcel stores values by position, not by name.
     */
    object TwoFactorExternalAppVerification {
        val id = R.id.settings_destinations_two_factor_app_verification
        val toSuccess = newActionId()
        val toHighRisk = newActionId()

        data class Args(
            val enrollmentId: String,
            val nickname: String,
            val authenticationCode: String
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                    // Reads enrollmentId, nickname and authenticationCode in that order. Swapping
                    // two writes without swapping the reads would silently exchange those values,
                    // since all three are Strings and nothing would fail.
                    override fun createFromParcel(parcel: Parcel) = Args(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )

                    override fun newArray(size: Int): Array<Args?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(enrollmentId)
                parcel.writeString(nickname)
                parcel.writeString(authenticationCode)
            }
        }
    }

    object TwoFactorAppNickname {
        val id = R.id.settings_destinations_two_factor_app_nickname
        val toAppVerification = newActionId()
        val toHighRisk = newActionId()
        /**
         * This screen takes no data, although its toAppVerification action is named for a screen
         * whose Args needs three strings.
         */
        object Args : Parcelable {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }
    }
    object TwoFactorSuccess {
        /**
         * Declares only an id: no action ids and no Args type.
         */
        val id = R.id.settings_destinations_two_factor_enrollment_success
    }
    /**
     * Has the most varied Args here: one required enum and five nullable values. Its parcel format
     * uses a presence flag for the nullable enum and relies on writeString accepting null for the
     * strings.
     */
    object TwoFactorVerificationScreen {
        val id = R.id.settings_destinations_two_factor_enrollment_verification
        val toSuccess = newActionId()
        val toHighRisk = newActionId()

        data class Args(
            val enrollmentId: String?,
            val verificationType: VerificationType,
            val deliveryMethod: DeliveryMethod?,
            val email: String?,
            val phone: String?,
            val countryCode: String?
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                    override fun createFromParcel(parcel: Parcel): Args {
                        return Args(
                            enrollmentId = parcel.readString(),
                            verificationType = VerificationType.valueOf(parcel.readString()!!),
                            deliveryMethod = if (parcel.readInt() == 0) null else DeliveryMethod.valueOf(parcel.readString()!!),
                            email = parcel.readString(),
                            phone = parcel.readString(),
                            countryCode = parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Args?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(enrollmentId)
                parcel.writeString(verificationType.name)
                // A flag is written because the enum is parcelled by name. For a null method the
                // parcel holds just 0; for a set one it holds 1 and then the name, matching the
                // branch in createFromParcel.
                if (deliveryMethod == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeString(deliveryMethod.name)
                }
                // These three come after the delivery method, so where they sit in the parcel
                // depends on the flag being read before them.
                parcel.writeString(email)
                parcel.writeString(phone)
                parcel.writeString(countryCode)
            }
        }
    }

    /**
     * This is the id that every id(isTablet) function here returns for true. On tablets the list,
     * security, both profile, account settings and version screens therefore all map to this one
     * destination.
     */
    object SettingsDualPane {
        val id: Int = R.id.settings_destinations_settings_dual_pane
    }

    object SettingsList {
        fun id(isTablet: Boolean): Int = if (isTablet)
            SettingsDualPane.id
        else
            R.id.settings_destinations_settings_list

        /**
         * Fifteen action ids, each from its own newActionId call when SettingsList is first
         * accessed. toCustomTab here is a separate field from the toCustomTab fields of
         * InstitutionAccountSettings, UserAgreementList and VersionInfoList.
         */
        val toNotifications = newActionId()
        val toSecurity = newActionId()
        val toUserAlerts = newActionId()
        val toTravelNotices = newActionId()
        val toInstitutionAccountSettings = newActionId()
        val toExternalTransfers = newActionId()
        val toAddAccount = newActionId()
        val toUserAgreementList = newActionId()
        val toEula = newActionId()
        val toVersionInfo = newActionId()
        val toOrganizationUserManagement = newActionId()
        val toAggUserProfile = newActionId()
        val toCoreUserProfile = newActionId()
        val toConversation = newActionId()
        val toCustomTab = newActionId()
        object Args : Parcelable {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }
    }

    object NotificationSettings {
        val id = R.id.settings_destinations_notification_settings
        object Args : Parcelable {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }
    }

    /**
     * Tablet-aware like SettingsList, but unlike the other tablet-aware screens its Args carries
     * data: the institution id.
     */
    object InstitutionAccountSettings {
        fun id(isTablet: Boolean): Int = if (isTablet)
            SettingsDualPane.id
        else
            R.id.settings_destinations_institution_account_settings

        val toAccountAlertCategoriesList = newActionId()
        val toDocuments = newActionId()
        val toExternalTransferAccountSetup = newActionId()
        val toRenameAccount = newActionId()
        val toJavascriptBridgeWebview = newActionId()
        val toCustomTab = newActionId()

        /**
         * institutionId is required: it is written with writeString and read back with a non-null
         * assertion, so a round trip restores the same string.
         */
        data class Args(val institutionId: String) : Parcelable {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Args>
                    = object : Parcelable.Creator<Args> {
                    override fun createFromParcel(parcel: Parcel) = Args(parcel.readString()!!)
                    override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(institutionId)
            }
        }
    }

    object AggUserProfile {
        fun id(isTablet: Boolean): Int = if (isTablet)
            SettingsDualPane.id
        else
            R.id.settings_destinations_agg_user_profile

        /**
         * Offers only the name and photo actions, two of the six action ids CoreUserProfile
         * declares.
         */
        val toEditPreferredName = newActionId()
        val toCropProfilePhoto = newActionId()
        object Args : Parcelable {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }
    }

    object CropProfilePhoto {
        val id = R.id.settings_destinations_crop_profile_photo
        /**
         * Args holds the user id and two Uris. Uri is itself Parcelable, so the Uris are nested
         * into this parcel with writeParcelable.
         */
        data class Args(val userId: String, val source: Uri, val destination: Uri) : Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                    override fun createFromParcel(parcel: Parcel) = Args(
                        parcel.readString()!!,
                        parcel.readParcelable<Uri>(Args::class.java.classLoader)!!,
                        parcel.readParcelable<Uri>(Args::class.java.classLoader)!!
                    )

                    override fun newArray(size: Int): Array<Args?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(userId)
                // flags are passed through so each nested write sees the same context as this one.
                // source is written before destination and is read back first.
                parcel.writeParcelable(source, flags)
                parcel.writeParcelable(destination, flags)
            }
        }
    }

    object UserAgreementList {
        val id = R.id.settings_destinations_user_agreement_list
        val toUserAgreement = newActionId()
        val toCustomTab = newActionId()
        object Args : Parcelable {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }
    }

    object CustomTab {
        /**
         * Has only an id; several objects above hold their own toCustomTab action ids.
         */
        val id = R.id.settings_destinations_custom_tab
    }

    object UserAgreement {
        val id: Int = R.id.settings_destinations_user_agreement

        /**
         * UserAgreementType is written with writeParcelable, so it must itself implement
         * Parcelable.
         */
        data class Args(val type: UserAgreementType): Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                    override fun createFromParcel(parcel: Parcel): Args {
                        // The suppression covers the readParcelable overload that takes only a
                        // class loader, which is deprecated in newer Android API levels.
                        // CropProfilePhoto makes the same kind of call without suppressing the
                        // warning.
                        @Suppress("DEPRECATION")
                        return Args(parcel.readParcelable<UserAgreementType>(Args::class.java.classLoader)!!)
                    }

                    override fun newArray(size: Int): Array<Args?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(type, flags)
            }
        }
    }

    object VersionInfoList {
        /**
         * Follows the same isTablet rule as the other tablet-aware screens, so on a tablet version
         * info opens in the dual pane.
         */
        fun id(isTablet: Boolean): Int = if (isTablet)
            SettingsDualPane.id
        else
            R.id.settings_destinations_version_info_list

        val toCustomTab = newActionId()
        object Args : Parcelable {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }
    }
    /**
     * The most branched two-factor screen: five enrollment actions and a high-risk action, with no
     * data passed in.
     */
    object TwoFactorAuthMethods {
        val id = R.id.settings_destinations_two_factor_auth_methods
        val toEmailEnrollment = newActionId()
        val toAuthenticatorNickname = newActionId()
        val toAuthyEnrollment = newActionId()
        val toPhoneEnrollment = newActionId()
        val toSymantecEnrollment = newActionId()
        val toHighRisk = newActionId()
        object Args : Parcelable {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }
    }

    object HighRiskAuthorization {
        /**
         * Top-level high-risk id. The flows above each declare their own nested
         * HighRiskAuthorization with a different resource id, so the two are not interchangeable.
         */
        val id = R.id.settings_destinations_high_risk_auth
    }

    object TwoFactorEmailEnrollment {
        val id = R.id.settings_destinations_two_factor_email_enrollment
        val toHighRisk = newActionId()
        val toVerificationScreen = newActionId()
        object Args : Parcelable {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }
    }

    /**
     * Its only action is named for the delivery-method screen below. Among the enrollment screens
     * it is the one with no high-risk action.
     */
    object TwoFactorAuthyEnrollment {
        val id = R.id.settings_destinations_two_factor_authy_enrollment
        val toAuthyDeliveryMethodSelection = newActionId()
        object Args : Parcelable {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    parcel.readInt()
                    return Args
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }
    }

    object TwoFactorAuthyDeliveryMethods {
        val id = R.id.settings_destinations_two_factor_authy_delivery_methods
        val toVerificationScreen = newActionId()
        val toHighRisk = newActionId()

        /**
         * Three required strings. Here the CREATOR is declared after writeToParcel, but its read
         * order still matches the write order: email, phone number, country code.
         */
        data class Args(
            val email: String,
            val phoneNumber: String,
            val countryCode: String
        ) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(email)
                parcel.writeString(phoneNumber)
                parcel.writeString(countryCode)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Args> =
                    object : Parcelable.Creator<Args> {
                        override fun createFromParcel(parcel: Parcel): Args {
                            // Named arguments make the pairing with the writes visible. The !! on
                            // each read turns a missing string into a NullPointerException.
                            return Args(
                                email = parcel.readString()!!,
                                phoneNumber = parcel.readString()!!,
                                countryCode = parcel.readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<Args?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }
    }
}
