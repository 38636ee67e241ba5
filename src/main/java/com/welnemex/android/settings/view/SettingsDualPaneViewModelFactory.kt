package com.welnemex.android.settings.view

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.model.InstitutionId

/**
 * Builds the dual pane's view model; the id, when given, preselects that institution's account
 * settings in the detail pane.
 */
class SettingsDualPaneViewModelFactory {
    fun create(startingInstitutionAccountSettingsId: InstitutionId?): ViewModelProvider.Factory =
        viewModelFactory {
            SettingsDualPaneViewModel(startingInstitutionAccountSettingsId)
        }
}
