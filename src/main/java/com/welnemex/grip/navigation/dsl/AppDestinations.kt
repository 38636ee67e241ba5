/*
 * Declares navigation action ids as properties of a singleton object, each set by one newActionId
 * call when the object is first accessed. The one nested destination pairs a generated resource id
 * with a parcelable argument singleton that holds no data.
 */
package com.welnemex.grip.navigation.dsl

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import com.welnemex.grip.R
import kotlinx.parcelize.Parcelize

/**
 * Centralized declaration of app-level destinations and their action id's.
 */
object AppDestinations {

    /**
     * Property initializers run in declaration order on first access to AppDestinations, so this
     * call precedes all the others below.
     */
    val toDeepLinkProgress = newActionId()
    /**
     * A nested object is initialized on its own, so reading DeepLinkProgress does not run the
     * enclosing object's newActionId calls.
     */
    object DeepLinkProgress {
        val id = R.id.app_destinations_deep_link_progress
        // Parcelize generates the Parcelable code, and an object with no properties writes nothing
        // to the parcel.
        @Parcelize
        object Args : Parcelable
    }

    val toOrganizeDashboard = newActionId()

    val toAccountProcessContainer = newActionId()

    val toAccountList = newActionId()

    val toAccountDetails = newActionId()

    val toTransactionDetails = newActionId()

    val toCardAlertsAndProtections = newActionId()

    val toDocuments = newActionId()

    val toAccountAlertCategoriesList = newActionId()

    val toRenameAccount = newActionId()

    val toExternalTransferAccountSetup = newActionId()

    val toTransferProcessContainer = newActionId()

    val toMemberTransfer = newActionId()

    val toAchBatch = newActionId()

    val toAchPayments = newActionId()

    val toWire = newActionId()

    val toDepositProcessContainer = newActionId()

    val toEnsentaHistory = newActionId()

    val toZelle = newActionId()

    /**
     * This id names closing a destination rather than opening one.
     */
    val closeZelle = newActionId()

    val toMessageDetails = newActionId()

    val toAlertDetails = newActionId()

    val toConversationDetails = newActionId()

    val toMessagesList = newActionId()

    val toInstitutionLinkCardSelections = newActionId()

    val toInstitutionSupport = newActionId()

    val toInstitutionLocations = newActionId()

    val toDashboard = newActionId()

    val toSettingsList = newActionId()

    val toAggUserProfile = newActionId()

    val toCoreUserProfile = newActionId()

    val toExternalTransferAccountsList = newActionId()

    val toExternalTransferAccountDetails = newActionId()

    val toSettingsDevices = newActionId()

    val toUserAlerts = newActionId()

    val toTravelNotices = newActionId()

    val toConversationImageDetails = newActionId()

    val toPayments = newActionId()

    val toJavascriptBridgeWebview = newActionId()

}
