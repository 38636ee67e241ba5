/*
 * Converts dashboard data in both directions between the string-based network classes and the
 * domain model. Enum values travel as lowercase or camelCase strings. Each String-to-enum parser
 * calls error() on unmatched text, so one bad value throws IllegalStateException and fails the
 * whole mapping. Configuration reads map each card entry and the settings block, while writes
 * rebuild the network shape from the domain configuration.
 */
package com.welnemex.android.dashboard.network

import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardConfiguration
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.model.DashboardConfiguration
import com.welnemex.android.dashboard.model.DashboardPluginCardAction

/**
 * Produces the exact strings that toDashboardAccountMode accepts, so a mode written out and read
 * back returns the same constant.
 */
public fun DashboardAccountMode.toNetwork(): String = when (this) {
  DashboardAccountMode.AUTO -> "auto"
  DashboardAccountMode.COMPACT -> "compact"
  DashboardAccountMode.EXPANDED -> "expanded"
  DashboardAccountMode.TOTAL -> "total"
}

/**
 * Matching is case-sensitive, so "Auto" or " auto" falls to the else branch and throws.
 */
internal fun String.toDashboardAccountMode(): DashboardAccountMode = when (this) {
  "auto" -> DashboardAccountMode.AUTO
  "compact" -> DashboardAccountMode.COMPACT
  "expanded" -> DashboardAccountMode.EXPANDED
  "total" -> DashboardAccountMode.TOTAL
  else -> error("Invalid value for DashboardAccountMode")
}

/**
 * Inverse of toDashboardCardSize; each of the two constants maps to a lowercase string.
 */
internal fun DashboardCardSize.toNetwork(): String = when (this) {
  DashboardCardSize.SMALL -> "small"
  DashboardCardSize.LARGE -> "large"
}

internal fun String.toDashboardCardSize(): DashboardCardSize = when (this) {
  "small" -> DashboardCardSize.SMALL
  "large" -> DashboardCardSize.LARGE
  else -> error("Invalid value for DashboardCardSize")
}

internal fun String.toDashboardCardType(): DashboardCardType = when (this) {
    "support" -> DashboardCardType.SUPPORT
    "messages" -> DashboardCardType.MESSAGES
    "remoteDeposits" -> DashboardCardType.REMOTE_DEPOSITS
    "transfers" -> DashboardCardType.TRANSFERS
    "payments" -> DashboardCardType.PAYMENTS
    "pluginFramework" -> DashboardCardType.PLUGIN_FRAMEWORK
    "cardManagement" -> DashboardCardType.CARD_MANAGEMENT
    "transactions" -> DashboardCardType.TRANSACTIONS
    else -> error("Invalid value for DashboardCardType")
}

/**
 * The parsed type picks the subclass. Plugin cards keep enabled, height, icon, link id and the
 * optional action but drop the size data. Every other type keeps the size data and drops those
 * plugin fields.
 */
internal fun NetworkDashboardCard.toDomain(): DashboardCard {
    // The right-hand type still refers to the property, because the local val is not in scope
    // until after its initializer.
    val type = type.toDashboardCardType()
    return when (type) {
        DashboardCardType.PLUGIN_FRAMEWORK -> {
            DashboardCard.DashboardPluginCard(
                id = DashboardCardId(id),
                type = type,
                title = title,
                description = description,
                enabled = enabled,
                initialHeight = initialHeight,
                icon = icon,
                institutionLinkId = institutionLinkId,
                cardAction = cardAction?.let { DashboardPluginCardAction(
                    label = it.label,
                    institutionLinkId = it.institutionLinkId
                ) }
            )
        }
        else -> {
            // availableSizes becomes a set holding the size for each flag that is true. For
            // example, small=true and large=false gives {SMALL}, and both false gives an empty
            // set. defaultSize must parse or the call throws.
            DashboardCard.DashboardStandardCard(
                id = DashboardCardId(id),
                type = type,
                title = title,
                description = description,
                defaultSize = defaultSize.toDashboardCardSize(),
                availableSizes =
                    arrayOf(
                        availableSizes.small.takeIf { it }?.let { DashboardCardSize.SMALL },
                        availableSizes.large.takeIf { it }?.let { DashboardCardSize.LARGE }
                    )
                        .filterNotNull()
                        .toSet()
            )
        }
    }
}

internal fun NetworkDashboardCardConfiguration.toDomain() =
    DashboardCardConfiguration(
        id = DashboardCardId(id),
        size = size.toDashboardCardSize()
    )

internal fun DashboardCardConfiguration.toNetwork() =
    NetworkDashboardCardConfiguration(
        id = id.id,
        size = size.toNetwork()
    )

/**
 * The filter runs before mapping, so blank sizes never reach toDashboardCardSize, but a non-blank
 * unknown size still throws. succeededWithWarning is always false on this path.
 */
internal fun NetworkDashboardConfiguration.toDomain(): DashboardConfiguration =
    DashboardConfiguration(
        cards =
            cards
                // Skip cards whose id or size is missing or blank
                .filter { !it.id.isNullOrBlank() && !it.size.isNullOrBlank() }
                .map { it.toDomain() },
        accountMode = settings.accountMode.toDashboardAccountMode(),
        shiftLastPositionRight = settings.shiftLastPositionRight,
        succeededWithWarning = false
    )

/**
 * Writes every domain card and builds settings from the two domain fields; succeededWithWarning
 * has no network field, so it is not sent.
 */
internal fun DashboardConfiguration.toNetwork(): NetworkDashboardConfiguration =
    NetworkDashboardConfiguration(
        cards = cards.map { it.toNetwork() },
        settings =
            NetworkDashboardConfigurationSettings(
                accountMode = accountMode.toNetwork(),
                shiftLastPositionRight = shiftLastPositionRight,
            )
    )
