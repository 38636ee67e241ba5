/*
 * Holds which settings page the detail pane shows, seeded from an optional starting institution
 * and changed afterwards only through setDetails.
 */
package com.welnemex.android.settings.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnemex.android.institution.model.InstitutionId

class SettingsDualPaneViewModel(
    startingInstitutionAccountSettingsId: InstitutionId?,
) : ViewModel() {

    val detailItem = MutableLiveData<SettingsDualPaneDetail>()

    init {
        // Without a starting institution, detailItem stays unset, so observers receive nothing
        // until setDetails is called.
        if (startingInstitutionAccountSettingsId != null) {
            detailItem.value =
                SettingsDualPaneDetail.InstitutionAccountSettings(institutionId = startingInstitutionAccountSettingsId)
        }
    }

    fun setDetails(details: SettingsDualPaneDetail) {
        detailItem.value = details
    }
}
