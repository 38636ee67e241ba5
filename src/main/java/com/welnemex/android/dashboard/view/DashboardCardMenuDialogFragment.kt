package com.welnemex.android.dashboard.view

import androidx.core.os.bundleOf
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardPluginCardAction
import com.welnemex.android.dashboard.usecase.UserDashboardCardConfiguration

/**
 * Base class that handles some basic functionality of the Dashboard Card menu,
 * providing access to a `UserDashboardCardConfiguration` through the `cardConfig` property.
 */
open class DashboardCardMenuDialogFragment : BaseBottomSheetDialogFragment() {

	/**
	 * Read once and cached; throws if no arguments were set or the configuration key is absent.
	 */
	protected val cardConfig: UserDashboardCardConfiguration by lazy {
		requireArguments()
			.getParcelable<ParcelableUserDashboardCardConfiguration>(KEY_CONFIGURATION)!!
			.toDomain()
	}

	/**
	 * Bundle.getBoolean returns false when the key is missing.
	 */
	protected val isDefaultConfig: Boolean by lazy { requireArguments().getBoolean(KEY_IS_DEFAULT_CONFIG) }

	/**
	 * Replaces the whole arguments Bundle and returns this fragment, so it can be chained at
	 * creation before the fragment is added.
	 */
	fun withCardConfig(config: UserDashboardCardConfiguration, isDefaultConfig: Boolean): DashboardCardMenuDialogFragment = apply {
		arguments = bundleOf(
			KEY_CONFIGURATION to config.toParcelable(),
			KEY_IS_DEFAULT_CONFIG to isDefaultConfig
		)
	}

	/**
	 * The cast throws when the fragment has no parent or the parent does not implement
	 * DashboardCardMenuCallbacks.
	 */
	protected fun callbacks() = parentFragment as DashboardCardMenuCallbacks

	companion object {
		private const val KEY_CONFIGURATION = "DashboardCardMenuDialogFragment_ParcelableUserDashboardCardConfiguration"
		private const val KEY_IS_DEFAULT_CONFIG = "DashboardCardMenuDialogFragment_IsDefaultConfig"
	}
}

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
                            // The optional card action is flattened into two nullable fields; a
                            // null action gives null for both.
                            with(ParcelableDashboardCard.ParcelableDashboardPluginCard) {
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
 * Inverse of toParcelable; the sealed parcelable type picks which domain card is built.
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
                                    // An action is rebuilt only when both fields are present; for
                                    // example, a label with a null institutionLinkId gives a card
                                    // with no action.
                                    DashboardPluginCardAction(
                                        label = cardActionLabel,
                                        institutionLinkId = cardActionInstitutionLinkId,
                                    )
                                } else {
                                    null
                                },
                        )
                    }
            },
        size = currentSize,
    )
