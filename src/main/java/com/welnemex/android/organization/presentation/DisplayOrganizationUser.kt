/*
 * Turns an organization user's admin level and status into display resources: string ids, drawable
 * ids and theme color attributes. statusSubtext pairs the status string with a color attribute,
 * and aliasAndStatusSubtext resolves both against a Context to build a subtitle whose status part
 * is tinted. Every enum value, including NOT_RECOGNIZED_BY_CLIENT, has its own branch, so each
 * when is exhaustive and a new enum value must be handled here before the code compiles.
 */
package com.welnemex.android.organization.presentation

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.organization.R
import com.welnemex.android.organization.model.OrganizationUser
import com.welnemex.android.user.model.AdminLevel
import com.welnemex.android.user.model.OrganizationUserStatus

fun AdminLevel.adminLevelText(): Int = when (this) {
    AdminLevel.ADMIN -> R.string.admin
    AdminLevel.VIEWER -> R.string.viewer
    AdminLevel.USER -> R.string.user
    AdminLevel.NOT_RECOGNIZED_BY_CLIENT -> R.string.unknown
}

/**
 * Unrecognized levels reuse the plain user icon rather than getting a distinct one.
 */
fun OrganizationUser.adminIcon(): Int = when (adminLevel) {
    AdminLevel.ADMIN -> R.drawable.icon_outline_2fa_24
    AdminLevel.VIEWER -> R.drawable.icon_outline_show_24
    AdminLevel.USER -> R.drawable.icon_outline_circleuser_24
    AdminLevel.NOT_RECOGNIZED_BY_CLIENT -> R.drawable.icon_outline_circleuser_24
}

/**
 * Builds text such as "Ops, Active" in which only "Active" is colored; with a null alias, the
 * whole text is the status and is fully colored.
 */
fun OrganizationUser.aliasAndStatusSubtext(context: Context): SpannableStringBuilder {
    val subtext = statusSubtext()

    val statusText = subtext.string.provideString(context)
    val statusColor = getColorIntFromAttr(context, subtext.color)

    val subtitleText = alias?.let { "$alias, $statusText" } ?: statusText
    val spannableText = SpannableStringBuilder(subtitleText)

    // Only the trailing status part is colored
    val statusStart = subtitleText.length - statusText.length
    spannableText.setSpan(ForegroundColorSpan(statusColor), statusStart, subtitleText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableText
}

/**
 * Returns a theme attribute rather than a resolved color; aliasAndStatusSubtext resolves it. Only
 * ACTIVE uses the completed color and only PENDING uses the secondary color; every other status,
 * including unrecognized ones, uses the alert color.
 */
fun OrganizationUser.statusSubtext(): ThemedText {
    val color = when (status) {
        OrganizationUserStatus.ACTIVE -> R.attr.body_text_completed_color
        OrganizationUserStatus.PENDING -> R.attr.body_text_secondary_color
        OrganizationUserStatus.DISABLED -> R.attr.body_text_alert_color
        OrganizationUserStatus.RESET -> R.attr.body_text_alert_color
        OrganizationUserStatus.DORMANT -> R.attr.body_text_alert_color
        OrganizationUserStatus.LOCKED -> R.attr.body_text_alert_color
        OrganizationUserStatus.PASSWORD_EXPIRED -> R.attr.body_text_alert_color
        OrganizationUserStatus.NOT_RECOGNIZED_BY_CLIENT -> R.attr.body_text_alert_color
    }
    return ThemedText(status.userStatusText(), color)
}

fun OrganizationUserStatus.userStatusText(): Int = when (this) {
    OrganizationUserStatus.ACTIVE -> R.string.active
    OrganizationUserStatus.PENDING -> R.string.pending
    OrganizationUserStatus.DISABLED -> R.string.disabled
    OrganizationUserStatus.RESET -> R.string.reset
    OrganizationUserStatus.DORMANT -> R.string.dormant
    OrganizationUserStatus.LOCKED -> R.string.locked
    OrganizationUserStatus.PASSWORD_EXPIRED -> R.string.password_expired
    OrganizationUserStatus.NOT_RECOGNIZED_BY_CLIENT -> R.string.unknown
}

/**
 * DISABLED and DORMANT share the close icon, while RESET, LOCKED, PASSWORD_EXPIRED and
 * unrecognized statuses share the warning icon.
 */
fun OrganizationUser.statusIcon(): Int = when (status) {
    OrganizationUserStatus.ACTIVE -> R.drawable.icon_outline_checkmark_24
    OrganizationUserStatus.PENDING -> R.drawable.icon_outline_clock_24
    OrganizationUserStatus.DISABLED -> R.drawable.icon_outline_circleclose_24
    OrganizationUserStatus.RESET -> R.drawable.icon_outline_circlewarning_24
    OrganizationUserStatus.DORMANT -> R.drawable.icon_outline_circleclose_24
    OrganizationUserStatus.LOCKED -> R.drawable.icon_outline_circlewarning_24
    OrganizationUserStatus.PASSWORD_EXPIRED -> R.drawable.icon_outline_circlewarning_24
    OrganizationUserStatus.NOT_RECOGNIZED_BY_CLIENT -> R.drawable.icon_outline_circlewarning_24
}
