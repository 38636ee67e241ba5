/*
 * Checks the dashboard mappers between network and domain models. It covers layout configurations
 * in both directions and single card descriptions mapped into standard or plugin domain cards. A
 * helper builds network cards that differ only by type, sizes and action, so each test varies just
 * the field under check.
 */
package com.welnemex.android.dashboard.network

import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardConfiguration
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.model.DashboardConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class DashboardMappersTest {

    /**
     * Every card it builds defaults to large, is enabled and links to "link-1", which lets the
     * plugin check tell the action's own link apart.
     */
    private fun networkCard(type: String, small: Boolean = true, large: Boolean = true, action: CardAction? = null) =
        NetworkDashboardCard(
            id = "card-$type",
            title = "Title $type",
            description = "Description $type",
            type = type,
            availableSizes = NetworkAvailableDashboardCardSizes(small = small, large = large),
            defaultSize = "large",
            enabled = true,
            initialHeight = 120,
            icon = "icon",
            institutionLinkId = "link-1",
            cardAction = action,
        )

    @Test
    fun theServerLayoutKeepsItsOrderAndSkipsCardsWithoutIdOrSize() {
        // Entries with an empty id or a blank size are dropped. The survivors keep their server
        // order b then a rather than being sorted.
        val network = NetworkDashboardConfiguration(
            cards = listOf(
                NetworkDashboardCardConfiguration("b", "small"),
                NetworkDashboardCardConfiguration("", "large"),
                NetworkDashboardCardConfiguration("a", "large"),
                NetworkDashboardCardConfiguration("c", " "),
            ),
            settings = NetworkDashboardConfigurationSettings(accountMode = "compact", shiftLastPositionRight = true),
        )

        val domain = network.toDomain()

        assertEquals(
            listOf(
                DashboardCardConfiguration(DashboardCardId("b"), DashboardCardSize.SMALL),
                DashboardCardConfiguration(DashboardCardId("a"), DashboardCardSize.LARGE),
            ),
            domain.cards,
        )
        assertEquals(DashboardAccountMode.COMPACT, domain.accountMode)
        assertEquals(true, domain.shiftLastPositionRight)
        // A layout from the server is the user's own, not the built-in default.
        assertFalse(domain.isDefaultConfig)
    }

    @Test
    fun aSavedLayoutIsSentInTheSameOrderAndSpelling() {
        // Marked as the default layout, a flag the round trip below does not keep.
        val configuration = DashboardConfiguration(
            cards = listOf(
                DashboardCardConfiguration(DashboardCardId("z"), DashboardCardSize.LARGE),
                DashboardCardConfiguration(DashboardCardId("y"), DashboardCardSize.SMALL),
            ),
            accountMode = DashboardAccountMode.TOTAL,
            shiftLastPositionRight = false,
            isDefaultConfig = true,
        )

        val network = configuration.toNetwork()

        // Sizes go out as lowercase names and the card order z, y is preserved.
        assertEquals(listOf("z" to "large", "y" to "small"), network.cards.map { it.id to it.size })
        // The account mode is sent as "total" and the shift flag passes through unchanged.
        assertEquals(NetworkDashboardConfigurationSettings("total", false), network.settings)
        assertEquals(configuration.copy(isDefaultConfig = false), network.toDomain())
    }

    @Test
    fun standardCardsKeepTheirSizesAndPluginCardsTheirAction() {
        // The network card allows only large, so small is missing from the domain sizes.
        val standard = networkCard("transactions", small = false, large = true).toDomain()
        // The action carries its own link id, link-2, distinct from the card's link-1.
        val plugin = networkCard("pluginFramework", action = CardAction("Open", "link-2")).toDomain()

        standard as DashboardCard.DashboardStandardCard
        assertEquals(DashboardCardType.TRANSACTIONS, standard.type)
        assertEquals(setOf(DashboardCardSize.LARGE), standard.availableSizes)
        assertEquals(DashboardCardSize.LARGE, standard.defaultSize)

        plugin as DashboardCard.DashboardPluginCard
        assertEquals(DashboardCardType.PLUGIN_FRAMEWORK, plugin.type)
        assertEquals("link-2", plugin.cardAction?.institutionLinkId)
        // Plugin cards end up large-only here even though the helper marked both sizes available.
        assertEquals(DashboardCardSize.LARGE, plugin.defaultSize)
        assertEquals(setOf(DashboardCardSize.LARGE), plugin.availableSizes)
        // Without a network action, the plugin card has no action.
        assertNull(networkCard("pluginFramework").toDomain().let { (it as DashboardCard.DashboardPluginCard).cardAction })
    }

    @Test(expected = IllegalStateException::class)
    fun anUnknownCardTypeIsRejected() {
        networkCard("stocks").toDomain()
    }
}
