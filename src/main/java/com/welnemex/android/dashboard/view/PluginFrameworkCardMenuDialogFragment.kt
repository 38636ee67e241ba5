/*
 * Builds the menu dialog for a plugin-framework dashboard card. The header takes the card's title
 * and an icon resolved through the injected IconResolver, and the organize action is hidden when
 * isDefaultConfig is true. Tapping organize calls callbacks().organizeDashboard() and then closes
 * the dialog. Unlike the payment and remote-deposit menus, it has no size picker and observes no
 * state.
 */
package com.welnemex.android.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.icons.IconResolver
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.FragmentPluginFrameworkCardMenuBinding
import com.welnemex.android.dashboard.presentation.pluginframework.getPluginFrameworkIconDrawableResource

/**
 * IconResolver arrives through the constructor, so whatever creates this fragment must supply one.
 */
class PluginFrameworkCardMenuDialogFragment(
    private val iconResolver: IconResolver,
) : DashboardCardMenuDialogFragment() {

    private val views: FragmentPluginFrameworkCardMenuBinding by viewBindings(FragmentPluginFrameworkCardMenuBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        layoutInflater.inflate(R.layout.fragment_plugin_framework_card_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        views.header.setTitle(cardConfig.card.title)
        views.header.setIcon(iconResolver.getPluginFrameworkIconDrawableResource(cardConfig.card))

        views.organize.isVisible = !isDefaultConfig
        views.organize.setOnActionListener {
            callbacks().organizeDashboard()
            dismiss()
        }
    }
}
