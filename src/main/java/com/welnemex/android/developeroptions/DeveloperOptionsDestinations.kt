/*
 * Groups navigation identifiers for the developer options screens. Each screen object pairs a
 * parcelable Args without fields with its destination id from R, and the main screen also holds
 * action ids for moving to the theme and configuration screens.
 */
package com.welnemex.android.developeroptions

import android.os.Parcelable

import com.welnemex.android.common.navigation.newActionId

import kotlinx.parcelize.Parcelize

object DeveloperOptionsDestinations {

    object DeveloperOptions {

        @Parcelize
        object Args : Parcelable

        val id = R.id.developer_options

        /**
         * Each val is evaluated once, when the object is first accessed.
         */
        val toInstitutionTheme = newActionId()
        val toInstitutionConfiguration = newActionId()
    }

    object DeveloperInstitutionTheme {

        @Parcelize
        object Args : Parcelable

        val id = R.id.developer_options_institution_theme
    }

    object DeveloperInstitutionConfiguration {

        @Parcelize
        object Args : Parcelable

        val id = R.id.developer_options_institution_configuration
    }
}
