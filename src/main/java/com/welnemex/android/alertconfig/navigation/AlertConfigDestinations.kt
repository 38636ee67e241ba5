/*
 * Navigation destinations for account-level and user-level alert configuration: each nested object
 * holds a resource id, action ids from newActionId for the routes that leave it, and a Parcelize
 * Args type carrying the ids its screen needs.
 */
package com.welnemex.android.alertconfig.navigation

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.common.navigation.newActionId
import kotlinx.parcelize.Parcelize

object AlertConfigDestinations {

    object AccountAlertCategoriesList {
        val id = R.id.alert_config_destinations_account_alert_categories_list

        val toAccountAlertsList = newActionId()

        val toLegacyAlerts = newActionId()

        val skipToLegacyAlerts = newActionId()

        @Parcelize
        data class Args(val accountId: String) : Parcelable
    }

    object AccountAlertsList {
        val id = R.id.alert_config_destinations_account_alerts_list

        val toAlertTypeSettings = newActionId()
        val toLegacyAlerts = newActionId()

        /**
         * accountName is nullable, so this screen can be opened without a display name.
         */
        @Parcelize
        data class Args(val accountId: String, val categoryId: String, val accountName: String?) :
            Parcelable
    }

    object AccountAlertTypeSettings {
        val id = R.id.alert_config_destinations_account_alert_type_settings

        @Parcelize
        data class Args(val accountId: String, val alertId: String) : Parcelable
    }

    object UserAlertsList {
        val id = R.id.alert_config_destinations_user_alerts_list

        val toAlertTypeSettings = newActionId()

        /**
         * An object rather than a data class because this screen takes no arguments; Parcelize
         * still makes it Parcelable.
         */
        @Parcelize
        object Args : Parcelable
    }

    object UserAlertTypeSettings {
        val id = R.id.alert_config_destinations_user_alert_type_settings

        /**
         * Unlike the account variant, only an alert id is carried here, with no account id.
         */
        @Parcelize
        data class Args(val alertId: String) : Parcelable
    }
}
