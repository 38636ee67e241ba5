/*
 * Turns a settings list view state into list models: each header becomes a header model, and each
 * row becomes a profile, toggle or plain item model, in the order the state gives them. A footer
 * model is added at the end when the state reports more than one user. The data and
 * selectedItemType properties are both delegated to RebuildProperty. selectedItemType decides
 * which row is marked selected, through isDetailType. Row clicks go to settingsItemClickListener
 * and switch changes go to settingsToggleListener, both passed in by the caller.
 */
package com.welnemex.android.settings.view.settingslist

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.SettingsListHeaderRowBinding
import com.welnemex.android.settings.presentation.settingslist.RenderableSettingsListItem
import com.welnemex.android.settings.presentation.settingslist.SettingsListItemType
import com.welnemex.android.settings.presentation.settingslist.SettingsListItemType.InstitutionRow
import com.welnemex.android.settings.presentation.settingslist.SettingsListItemType.Notifications
import com.welnemex.android.settings.presentation.settingslist.SettingsListItemType.Security
import com.welnemex.android.settings.presentation.settingslist.SettingsListItemType.ToggleableItem
import com.welnemex.android.settings.presentation.settingslist.SettingsListItemType.UserProfile
import com.welnemex.android.settings.presentation.settingslist.SettingsListItemType.VersionInfo
import com.welnemex.android.settings.presentation.settingslist.SettingsListViewState
import com.welnemex.android.settings.view.SettingsDualPaneDetail

internal class SettingsListController(
    private val settingsItemClickListener: (SettingsListItemType) -> Unit,
    private val settingsToggleListener: (SettingsListItemType.ToggleableItem, Boolean) -> Unit
) : RecyclerController() {

    var data by RebuildProperty<SettingsListViewState?>(null)

    /**
     * Matched against each row type in isDetailType; a row whose type matches is built with
     * isSelected set to true.
     */
    var selectedItemType by RebuildProperty<SettingsDualPaneDetail?>(null)

    override fun createModels(): List<RecyclerModel<out RecyclerHolder>> {
        // The footer is only shown when more than one user is signed in
        val profileDomainModel = if (data?.hasMultipleUsers == true) {
            SingleViewEpoxyModel(R.layout.row_settings_list_microcopy_footer).id(
                FOOTER_DOMAIN
            )
        } else null

        // When data is null this gives an empty list, and no footer is added either, because
        // hasMultipleUsers is not true.
        val domainModels = data?.renderableListItems?.map {
            when (it) {
                is RenderableSettingsListItem.Header -> createTextHeaderModel(it)
                is RenderableSettingsListItem.Row -> createItemModel(it)
            }
        } ?: emptyList<RecyclerModel<*>>()

        return if (profileDomainModel != null) {
            // The footer always comes after every header and row.
            domainModels + profileDomainModel
        } else domainModels
    }

    private fun createItemModel(
        item: RenderableSettingsListItem.Row
    ): RecyclerModel<*> = if (item.settingsListItemType == UserProfile) {
        // A UserProfile row requires data.userEntry to be non-null, or the !! throws.
        SettingsListUserProfileModel(
            user = data?.userEntry!!,
            isSelected = item.settingsListItemType.isDetailType(selectedItemType),
            userProfileUtil = item.userProfileUtil,
            settingsItemClickListener = settingsItemClickListener
        ).id(PROFILE_DOMAIN)
    } else if (item.settingsListItemType is ToggleableItem.DarkMode) {
        // Only DarkMode gets a toggle model; any other ToggleableItem subtype falls through to the
        // plain item branch and gets no switch. The cast is valid because DarkMode is a
        // ToggleableItem.
        ToggleableSettingsListItemModel(
            item,
            item.settingsListItemType as ToggleableItem,
            item.settingsListItemType.toggled,
            settingsToggleListener
        ).id(item.settingsListItemType.toString(), TOGGLEABLE_ITEM_DOMAIN)
    } else {
        // The id pairs the type's toString with a domain constant, so plain and toggle rows are
        // kept under different domains.
        SettingsListItemModel(item, item.settingsListItemType.isDetailType(selectedItemType),
            settingsItemClickListener).id(item.settingsListItemType.toString(), LIST_ITEM_DOMAIN)
    }

    private fun createTextHeaderModel(
        item: RenderableSettingsListItem.Header
    ): RecyclerModel<ViewBindingRecyclerHolder<SettingsListHeaderRowBinding>> {
        // The title string resource int serves as the id, so two headers with the same title get
        // the same id.
        return SettingsListHeaderModel(item.title).id(item.title)
    }

    /**
     * Whether this list item corresponds to the given dual pane [detail].
     */
    private fun SettingsListItemType.isDetailType(
        detail: SettingsDualPaneDetail?
    ) = when (this) {
        // Both CoreUserProfile and AggUserProfile select the single profile row. An institution
        // row matches only when the ids agree: a detail with institutionId 5 selects only the row
        // whose institution.id is 5. Any type not listed here is never selected.
        UserProfile -> {
            detail is SettingsDualPaneDetail.CoreUserProfile ||
                detail is SettingsDualPaneDetail.AggUserProfile
        }
        Security -> detail is SettingsDualPaneDetail.Security

        is InstitutionRow -> detail is SettingsDualPaneDetail.InstitutionAccountSettings &&
            detail.institutionId == this.institution.id

        Notifications -> detail is SettingsDualPaneDetail.Notifications

        VersionInfo -> detail is SettingsDualPaneDetail.VersionInfo
        else -> false
    }

    /**
     * Domain strings passed to id() so that each kind of model has its own id domain.
     */
    companion object {
        const val PROFILE_DOMAIN = "profile_domain"

        const val LIST_ITEM_DOMAIN = "list_item_domain"

        const val TOGGLEABLE_ITEM_DOMAIN = "toggleable_item_domain"

        const val FOOTER_DOMAIN = "footer_domain"
    }
}
