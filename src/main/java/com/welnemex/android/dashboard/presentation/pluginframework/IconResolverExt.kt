/*
 * Only a plugin card that has an icon is resolved. Any other card, a null icon, or a null lookup
 * gives NOT_RECOGNIZED_BY_CLIENT.
 */
package com.welnemex.android.dashboard.presentation.pluginframework

import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.icons.IconResolver
import com.welnemex.android.dashboard.model.DashboardCard

@DrawableRes
fun IconResolver.getPluginFrameworkIconDrawableResource(card: DashboardCard): Int =
    (card as? DashboardCard.DashboardPluginCard)?.icon?.let { getDrawableResource(it) }
        ?: IconResolver.NOT_RECOGNIZED_BY_CLIENT
