package com.welnemex.android.settings.view

import com.welnemex.android.institution.model.InstitutionId

/**
 * A set of possible detail views to be displayed on a dual-pane layout.
 */
sealed class SettingsDualPaneDetail {

    object AggUserProfile : SettingsDualPaneDetail()
    object CoreUserProfile : SettingsDualPaneDetail()
    object Notifications : SettingsDualPaneDetail()
    object Security : SettingsDualPaneDetail()
    /**
     * Unlike the singletons, this detail carries an institution id and compares equal only for the
     * same institution.
     */
    data class InstitutionAccountSettings(
        val institutionId: InstitutionId
    ) : SettingsDualPaneDetail()
    object VersionInfo: SettingsDualPaneDetail()

}
