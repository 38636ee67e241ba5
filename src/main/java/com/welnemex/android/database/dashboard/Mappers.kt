/*
 * Converts dashboard enums to and from the integer codes stored in the database. It also turns
 * card and card-configuration models into DatabaseColumnContentValues for writing, and Cursor rows
 * back into models for reading. Each toInt mapping has an Int extension that reverses it, so both
 * sides must change together when a constant is added or renumbered. An unknown stored code makes
 * error throw IllegalStateException rather than falling back to a default. When reading a card,
 * the stored TYPE code picks the card subtype; when writing, the plugin-only columns are filled
 * only for plugin cards.
 */
package com.welnemex.android.database.dashboard

import android.database.Cursor
import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCard.DashboardPluginCard
import com.welnemex.android.dashboard.model.DashboardCard.DashboardStandardCard
import com.welnemex.android.dashboard.model.DashboardCardConfiguration
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.model.DashboardPluginCardAction
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.getBoolean
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getList
import com.welnemex.android.database.framework.util.getNullableString
import com.welnemex.android.database.framework.util.getString

/**
 * Codes are persisted, so changing an existing number reinterprets rows already on disk; the
 * mapping is exhaustive over the enum, so adding a constant fails compilation until a code is
 * chosen here.
 */
internal fun DashboardAccountMode.toInt(): Int = when (this) {
    DashboardAccountMode.AUTO -> 0
    DashboardAccountMode.COMPACT -> 1
    DashboardAccountMode.EXPANDED -> 2
    DashboardAccountMode.TOTAL -> 3
}

/**
 * Inverse of DashboardAccountMode.toInt; for example a stored 2 reads back as EXPANDED, while 4 or
 * -1 throws.
 */
@Suppress("MagicNumber")
internal fun Int.toDashboardAccountMode(): DashboardAccountMode = when (this) {
    0 -> DashboardAccountMode.AUTO
    1 -> DashboardAccountMode.COMPACT
    2 -> DashboardAccountMode.EXPANDED
    3 -> DashboardAccountMode.TOTAL
    else -> error("Invalid database value. DashboardAccountMode must be within 0-3.")
}

/**
 * Same persisted-code rule as the account mode mapping: SMALL is 0 and LARGE is 1.
 */
internal fun DashboardCardSize.toInt(): Int = when (this) {
    DashboardCardSize.SMALL -> 0
    DashboardCardSize.LARGE -> 1
}

@Suppress("MagicNumber")
internal fun Int.toDashboardCardSize(): DashboardCardSize = when (this) {
    0 -> DashboardCardSize.SMALL
    1 -> DashboardCardSize.LARGE
    else -> error("Invalid database value. DashboardCardSize must be within 0-1.")
}

/**
 * PLUGIN_FRAMEWORK (7) is the code toDashboardCard uses to decide that a row is a plugin card.
 */
internal fun DashboardCardType.toInt(): Int = when (this) {
    DashboardCardType.CARD_MANAGEMENT -> 0
    DashboardCardType.MESSAGES -> 1
    DashboardCardType.PAYMENTS -> 2
    DashboardCardType.REMOTE_DEPOSITS -> 3
    DashboardCardType.SUPPORT -> 4
    DashboardCardType.TRANSACTIONS -> 5
    DashboardCardType.TRANSFERS -> 6
    DashboardCardType.PLUGIN_FRAMEWORK -> 7
    DashboardCardType.AD -> 8
}

@Suppress("MagicNumber")
internal fun Int.toDashboardCardType(): DashboardCardType = when (this) {
    0 -> DashboardCardType.CARD_MANAGEMENT
    1 -> DashboardCardType.MESSAGES
    2 -> DashboardCardType.PAYMENTS
    3 -> DashboardCardType.REMOTE_DEPOSITS
    4 -> DashboardCardType.SUPPORT
    5 -> DashboardCardType.TRANSACTIONS
    6 -> DashboardCardType.TRANSFERS
    7 -> DashboardCardType.PLUGIN_FRAMEWORK
    8 -> DashboardCardType.AD
    else -> error("Invalid database value. DashboardCardType must be within 0-8.")
}

/**
 * Builds one AvailableDashboardCardsTable row; sizes and default size are written for every card
 * kind.
 */
internal fun DashboardCard.toContentValues(): DatabaseColumnContentValues {
    val contentValues = DatabaseColumnContentValues()
    contentValues.put(AvailableDashboardCardsTable.ID, id.id)
    contentValues.put(AvailableDashboardCardsTable.TITLE, title)
    contentValues.put(AvailableDashboardCardsTable.DESCRIPTION, description)
    contentValues.put(AvailableDashboardCardsTable.TYPE, type.toInt())
    // Each size is stored as its integer code in string form, so {SMALL, LARGE} becomes the
    // strings "0" and "1", which toDashboardCard parses back.
    contentValues.putList(AvailableDashboardCardsTable.AVAILABLE_SIZES, availableSizes.toList()) { it.toInt().toString() }
    contentValues.put(AvailableDashboardCardsTable.DEFAULT_SIZE, defaultSize.toInt())
    // Only plugin cards carry these fields, so their columns are left unset for standard cards; a
    // missing card action stores both action columns as null.
    if(this is DashboardPluginCard) {
        contentValues.put(AvailableDashboardCardsTable.ENABLED, enabled)
        contentValues.put(AvailableDashboardCardsTable.ICON, icon)
        contentValues.put(AvailableDashboardCardsTable.INITIAL_HEIGHT, initialHeight)
        contentValues.put(AvailableDashboardCardsTable.INSTITUTION_LINK_ID, institutionLinkId)
        contentValues.put(AvailableDashboardCardsTable.CARD_ACTION_LABEL, cardAction?.label)
        contentValues.put(AvailableDashboardCardsTable.CARD_ACTION_LINK_ID, cardAction?.institutionLinkId)
    }
    return contentValues
}

/**
 * Reads the cursor's current row without moving it; the caller must already have positioned the
 * cursor on a row.
 */
internal fun Cursor.toDashboardCard(): DashboardCard {
    val id = DashboardCardId(getString(AvailableDashboardCardsTable.ID))
    val title = getString(AvailableDashboardCardsTable.TITLE)
    val description = getString(AvailableDashboardCardsTable.DESCRIPTION)
    val type = getInt(AvailableDashboardCardsTable.TYPE).toDashboardCardType()

    // The stored type code alone picks the subtype: code 7 builds a DashboardPluginCard, and every
    // other code builds a DashboardStandardCard.
    return when (type) {
        DashboardCardType.PLUGIN_FRAMEWORK -> {
            // Both action columns may be null; an action is rebuilt only when both are present, so
            // a row with only a label yields a null cardAction.
            val cardActionLabel = getNullableString(AvailableDashboardCardsTable.CARD_ACTION_LABEL)
            val cardActionLinkId = getNullableString(AvailableDashboardCardsTable.CARD_ACTION_LINK_ID)
            DashboardPluginCard(
                id = id,
                type = type,
                title = title,
                description = description,
                enabled = getBoolean(AvailableDashboardCardsTable.ENABLED),
                initialHeight = getInt(AvailableDashboardCardsTable.INITIAL_HEIGHT),
                icon = getString(AvailableDashboardCardsTable.ICON),
                institutionLinkId = getString(AvailableDashboardCardsTable.INSTITUTION_LINK_ID),
                cardAction = if (cardActionLabel != null && cardActionLinkId != null) {
                    DashboardPluginCardAction(label = cardActionLabel, institutionLinkId = cardActionLinkId)
                } else {
                    null
                }
            )
        }
        else -> {
            // String.toInt throws NumberFormatException on a non-numeric entry, and toSet drops
            // duplicates, so stored "0","0","1" gives {SMALL, LARGE}.
            val availableSizes = getList(AvailableDashboardCardsTable.AVAILABLE_SIZES) {
                it.toInt().toDashboardCardSize()
            }.toSet()
            val defaultSize = getInt(AvailableDashboardCardsTable.DEFAULT_SIZE).toDashboardCardSize()

            DashboardStandardCard(
                id = id,
                type = type,
                title = title,
                description = description,
                availableSizes = availableSizes,
                defaultSize = defaultSize
            )
        }
    }
}

/**
 * One configuration row holds only the card id and its size code.
 */
internal fun DashboardCardConfiguration.toContentValues() = DatabaseColumnContentValues().apply {
    put(DashboardCardConfigurationsTable.ID, id.id)
    put(DashboardCardConfigurationsTable.SIZE, size.toInt())
}

/**
 * Inverse of the configuration write above; an unknown size code throws.
 */
internal fun Cursor.toDashboardCardConfiguration() = DashboardCardConfiguration(
    id = DashboardCardId(getString(DashboardCardConfigurationsTable.ID)),
    size = getInt(DashboardCardConfigurationsTable.SIZE).toDashboardCardSize()
)
