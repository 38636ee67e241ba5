package com.welnemex.android.dashboard.view

import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardPluginCardAction
import com.welnemex.android.dashboard.usecase.UserDashboardCardConfiguration

/**
 * Converts a card configuration into its parcelable form. Ad cards have no parcelable type of
 * their own, so this conversion is lossy for them.
 */
internal fun UserDashboardCardConfiguration.toParcelable(): ParcelableUserDashboardCardConfiguration =
    with(ParcelableUserDashboardCardConfiguration) {
        ParcelableUserDashboardCardConfiguration(
            card =
                when (card) {
                    is DashboardCard.DashboardStandardCard,
                    is DashboardCard.DashboardAdCard,
                    ->
                        with(ParcelableDashboardCard.ParcelableDashboardStandardCard) {
                            ParcelableDashboardCard.ParcelableDashboardStandardCard(
                                id = card.id.id,
                                type = card.type,
                                title = card.title,
                                description = card.description,
                                defaultSize = card.defaultSize,
                                availableSizes = card.availableSizes,
                            )
                        }
                    is DashboardCard.DashboardPluginCard ->
                        with(card) {
                            with(ParcelableDashboardCard.ParcelableDashboardPluginCard) {
                                // The optional card action is split into two nullable fields. A
                                // plugin card with no action stores null in both.
                                ParcelableDashboardCard.ParcelableDashboardPluginCard(
                                    id = id.id,
                                    type = type,
                                    title = title,
                                    description = description,
                                    enabled = enabled,
                                    initialHeight = initialHeight,
                                    icon = icon,
                                    institutionLinkId = institutionLinkId,
                                    cardActionLabel = cardAction?.label,
                                    cardActionInstitutionLinkId = cardAction?.institutionLinkId,
                                )
                            }
                        }
                },
            currentSize = size,
        )
    }

/**
 * Rebuilds the domain configuration, wrapping the raw id back into DashboardCardId. A parcelable
 * standard card always yields a standard card, even when it came from an ad card.
 */
internal fun ParcelableUserDashboardCardConfiguration.toDomain(): UserDashboardCardConfiguration =
    UserDashboardCardConfiguration(
        card =
            when (card) {
                is ParcelableDashboardCard.ParcelableDashboardStandardCard ->
                    with(card) {
                        DashboardCard.DashboardStandardCard(
                            id = DashboardCardId(id),
                            type = type,
                            title = title,
                            description = description,
                            defaultSize = defaultSize,
                            availableSizes = availableSizes,
                        )
                    }
                is ParcelableDashboardCard.ParcelableDashboardPluginCard ->
                    with(card) {
                        DashboardCard.DashboardPluginCard(
                            id = DashboardCardId(id),
                            type = type,
                            title = title,
                            description = description,
                            enabled = enabled,
                            initialHeight = initialHeight,
                            icon = icon,
                            institutionLinkId = institutionLinkId,
                            cardAction =
                                if (cardActionLabel != null && cardActionInstitutionLinkId != null) {
                                    // The action is restored only when both the label and the link
                                    // id are present.
                                    DashboardPluginCardAction(
                                        label = cardActionLabel,
                                        institutionLinkId = cardActionInstitutionLinkId,
                                    )
                                } else {
                                    // If either field is null, the action is dropped entirely
                                    // rather than half-built.
                                    null
                                },
                        )
                    }
            },
        currentSize = currentSize,
    )
