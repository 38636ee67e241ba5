/*
 * Defines the two ACH list tabs as singletons, each carrying a string resource for its title.
 */
package com.welnemex.android.ach.presentation

import androidx.annotation.StringRes
import com.welnemex.android.ach.R

sealed class AchListTab(
    @param:StringRes val title: Int,
) {
    object Active : AchListTab(R.string.active)
    object History : AchListTab(R.string.history)
}
