/*
 * Turns each SettingsListItemType into the text, icon and layout flags a settings list row needs,
 * alongside plain section headers. A Row derives all its display fields once, at construction,
 * from when expressions over the item type. Adding a new type therefore means adding a branch to
 * name, shouldShowDivider and imageResOrInstitutionUrl, while caption falls back to null through
 * its else branch. Most labels and icons are fixed resources. Institution rows are the exception:
 * they take their label from the institution name and their icon from a URL built on the API base
 * address.
 */
package com.welnemex.android.settings.presentation.settingslist

import androidx.annotation.StringRes
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.settings.R
import com.welnemex.android.user.UserProfileUtil

/**
 * Sealed, so a when over its instances needs branches only for Header and Row.
 */
sealed class RenderableSettingsListItem {

    /**
     * Section heading; title is a string resource id, not resolved text.
     */
    data class Header(
        @StringRes val title: Int,
    ) : RenderableSettingsListItem()

    /**
     * The display fields are vals evaluated in the constructor, and data class equality, hashCode
     * and copy use only the two constructor properties, so the derived fields never affect whether
     * two rows compare equal.
     */
    data class Row(
        val userProfileUtil: UserProfileUtil,
        val settingsListItemType: SettingsListItemType,
    ) : RenderableSettingsListItem() {

        /**
         * InstitutionRow and TextBanking take their label from runtime data (the institution name
         * and the link title); every other type maps to a fixed string resource.
         */
        val name: StringProvider = when (settingsListItemType) {
            SettingsListItemType.Notifications ->
                R.string.notifications.asStringProvider()
            SettingsListItemType.UserProfile ->
                R.string.user_profile.asStringProvider()
            SettingsListItemType.Security ->
                R.string.security_settings.asStringProvider()
            SettingsListItemType.TravelNotices ->
                R.string.travel_notices.asStringProvider()
            is SettingsListItemType.OrganizationUsers ->
                R.string.manage_users.asStringProvider()
            is SettingsListItemType.InstitutionRow ->
                settingsListItemType.institution.name.asStringProvider()
            is SettingsListItemType.AddAccount ->
                R.string.add_account.asStringProvider()
            SettingsListItemType.ExternalTransferAccounts ->
                R.string.external_accounts.asStringProvider()
            is SettingsListItemType.TextBanking ->
                settingsListItemType.link.title.asStringProvider()
            SettingsListItemType.SendFeedback ->
                R.string.send_feedback.asStringProvider()
            is SettingsListItemType.UserAgreements ->
                if (settingsListItemType.hasMultipleAgreements) {
                    // The plural label is used when hasMultipleAgreements is true; the else branch
                    // below gives the singular one.
                    R.string.user_agreements.asStringProvider()
                } else {
                    R.string.user_agreement.asStringProvider()
                }
            SettingsListItemType.DeveloperOptions ->
                R.string.developer_options.asStringProvider()
            SettingsListItemType.VersionInfo ->
                R.string.version_info.asStringProvider()
            is SettingsListItemType.RemoveProfile ->
                R.string.remove_profile.asStringProvider()
            is SettingsListItemType.ToggleableItem.DarkMode ->
                R.string.dark_mode.asStringProvider()
            SettingsListItemType.UserAlerts ->
                R.string.user_alerts.asStringProvider()
        }
        /**
         * Types are listed one by one rather than through else, so a new type fails to compile
         * until it picks a value here.
         */
        val shouldShowDivider: Boolean = when (settingsListItemType) {
            SettingsListItemType.Notifications,
            SettingsListItemType.UserProfile,
            SettingsListItemType.Security,
            SettingsListItemType.TravelNotices,
            -> true
            is SettingsListItemType.InstitutionRow,
            is SettingsListItemType.AddAccount,
            SettingsListItemType.ExternalTransferAccounts,
            is SettingsListItemType.TextBanking,
            is SettingsListItemType.OrganizationUsers,
            SettingsListItemType.SendFeedback,
            is SettingsListItemType.UserAgreements,
            SettingsListItemType.DeveloperOptions,
            SettingsListItemType.VersionInfo,
            is SettingsListItemType.RemoveProfile,
            is SettingsListItemType.ToggleableItem.DarkMode,
            -> false
            // UserAlerts is kept apart from the first group but, like Notifications through
            // TravelNotices, draws a divider.
            SettingsListItemType.UserAlerts ->
                true
        }
        /**
         * Only RemoveProfile and AddAccount produce a caption: a fixed explanatory string for the
         * former, and the type's own microcopy passed through for the latter; everything else gets
         * null.
         */
        val caption: StringProvider? = when (settingsListItemType) {
            is SettingsListItemType.RemoveProfile -> {
                R.string.signs_out_and_removes_your_data.asStringProvider()
            }
            is SettingsListItemType.AddAccount -> {
                settingsListItemType.microcopy
            }
            else -> null
        }
        /**
         * Left is a drawable resource id and Right is an image URL; only InstitutionRow yields
         * Right, so code rendering the icon has to handle both sides. The URL is built from
         * ApiServiceVariables.welnemexUrl as read when the Row is constructed.
         */
        val imageResOrInstitutionUrl: Either<Int, String> = when (settingsListItemType) {
            SettingsListItemType.Notifications ->
                R.drawable.icon_settings_notification.left()
            // UserProfile shares the outline user icon with OrganizationUsers.
            SettingsListItemType.UserProfile ->
                R.drawable.icon_outline_user_24.left()
            SettingsListItemType.Security ->
                R.drawable.icon_settings_lock.left()
            SettingsListItemType.TravelNotices ->
                R.drawable.icon_settings_travelnotices.left()
            is SettingsListItemType.OrganizationUsers ->
                R.drawable.icon_outline_user_24.left()
            is SettingsListItemType.InstitutionRow ->
                getImageUrl(settingsListItemType.institution.id).right()
            is SettingsListItemType.AddAccount ->
                R.drawable.icon_settings_add.left()
            SettingsListItemType.ExternalTransferAccounts ->
                R.drawable.icon_settings_transfer.left()
            is SettingsListItemType.TextBanking ->
                R.drawable.icon_settings_sms.left()
            SettingsListItemType.SendFeedback ->
                R.drawable.icon_settings_mail.left()
            is SettingsListItemType.UserAgreements ->
                R.drawable.icon_settings_eula.left()
            SettingsListItemType.DeveloperOptions ->
                R.drawable.icon_settings_device.left()
            SettingsListItemType.VersionInfo ->
                R.drawable.icon_settings_info.left()
            is SettingsListItemType.RemoveProfile ->
                R.drawable.icon_settings_signout.left()
            is SettingsListItemType.ToggleableItem.DarkMode ->
                R.drawable.icon_settings_contrast.left()
            SettingsListItemType.UserAlerts ->
                R.drawable.icon_settings_useralerts.left()
        }

        /**
         * No separator is added after welnemexUrl, so it must end with "/". For example, base "B/"
         * and id "42" give "B/institutions/42/icon".
         */
        private fun getImageUrl(institutionId: InstitutionId): String =
            String.format("%sinstitutions/%s/icon", ApiServiceVariables.welnemexUrl, institutionId.id)
    }
}
