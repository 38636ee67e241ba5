/*
 * Builds the institution theme that InstitutionThemes registers as "default" by turning Android
 * resources into the value holders that the shared Compose theme builder interface asks for. Each
 * override is a composable that reads one group of resources (text, images, colours, colour modes,
 * visibilities, dimensions) and passes the results by name into the matching holder. The object
 * keeps no fields, so every call resolves the resources again against the current locale, night
 * mode and density. The methods can be called in any order, but only inside a composition, because
 * the Compose resource functions read the current Context from composition locals.
 */
package com.welnemex.grip.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.welnemex.android.common.ui.theme.WelnemexMobileInstitutionColorModes
import com.welnemex.android.common.ui.theme.WelnemexMobileInstitutionColors
import com.welnemex.android.common.ui.theme.WelnemexMobileInstitutionDimensions
import com.welnemex.android.common.ui.theme.WelnemexMobileInstitutionImages
import com.welnemex.android.common.ui.theme.WelnemexMobileInstitutionStrings
import com.welnemex.android.common.ui.theme.WelnemexMobileInstitutionVisibilities
import com.welnemex.android.common.ui.theme.ComposeWelnemexMobileInstitutionThemeBuilder
import com.welnemex.android.common.ui.toColorModeAttribute
import com.welnemex.android.common.ui.toVisibilityAttribute
import com.welnemex.grip.R

/**
 * The suppression silences a static-analysis length rule for the whole object. colors() alone
 * passes roughly a hundred named arguments, one per colour resource, and the other builders use
 * the same layout of one line per value.
 */
@Suppress("LongMethod")
internal object Default : ComposeWelnemexMobileInstitutionThemeBuilder {

    /**
     * Each of the six values comes from stringResource, which resolves against the current locale
     * and configuration, so a translated values folder changes the text without any code change.
     * Unlike the colour, mode, visibility and dimension lookups, every ID here carries the
     * institution suffix. The maps API key is read the same way as the display text.
     */
    @Composable
    override fun strings(): WelnemexMobileInstitutionStrings {
        // Arguments are named, so their order here need not follow the constructor. Because R
        // fields are generated, renaming or deleting one of these string resources breaks the
        // build rather than failing when the screen is drawn, unless the string exists only under
        // a qualified values folder.
        return WelnemexMobileInstitutionStrings(
            appName = stringResource(id = R.string.app_name_bpfcu),
            institutionName = stringResource(id = R.string.institution_name_bpfcu),
            usernameInputFieldHint = stringResource(id = R.string.username_input_field_hint_bpfcu),
            eulaAcceptanceTitle = stringResource(id = R.string.eula_acceptance_title_bpfcu),
            eulaAcceptanceBody = stringResource(id = R.string.eula_acceptance_body_bpfcu),
            googleMapsApiKey = stringResource(id = R.string.google_maps_api_key_bpfcu)
        )
    }

    /**
     * painterResource chooses vector or raster loading from the drawable's file type, so any of
     * these five can switch format without touching this code. Other drawable XML types, such as
     * shape drawables, are not supported and make the call throw.
     */
    @Composable
    override fun images(): WelnemexMobileInstitutionImages {
        // The background, logo and menu logo use the shared _default drawables. The notification
        // icon and fiIcon use institution-suffixed ones.
        return WelnemexMobileInstitutionImages(
            fiBackground = painterResource(id = R.drawable.fi_background_default),
            fiLogo = painterResource(id = R.drawable.fi_logo_default),
            fiMenuLogo = painterResource(id = R.drawable.fi_menu_logo_default),
            fiNotificationIcon = painterResource(id = R.drawable.icon_notification_bpfcu),
            fiIcon = painterResource(id = R.drawable.fi_icon_bpfcu)
        )
    }

    /**
     * Each colour goes through colorResource, which reads the Context's resources together with
     * its theme. Values folders qualified for night mode or other configurations therefore take
     * effect when the composition rereads them after a configuration change. Every ID here uses
     * the _default suffix, so no colour in this theme comes from institution-specific resources.
     */
    @Composable
    override fun colors(): WelnemexMobileInstitutionColors {
        // Because every parameter is passed by name, a colour added to
        // WelnemexMobileInstitutionColors without a default value makes this call fail to compile
        // until a matching line is added here. Entries may appear in any order, as the hero
        // gradient ones placed at the end show.
        return WelnemexMobileInstitutionColors(
            accountCardPrimaryAccentColor = colorResource(id = R.color.account_card_primary_accent_color_default),
            accountCardPrimaryBackgroundColor = colorResource(id = R.color.account_card_primary_background_color_default),
            accountCardPrimaryTextColor = colorResource(id = R.color.account_card_primary_text_color_default),
            accountCardSecondaryAccentColor = colorResource(id = R.color.account_card_secondary_accent_color_default),
            accountCardSecondaryBackgroundColor = colorResource(id = R.color.account_card_secondary_background_color_default),
            accountCardSecondaryTextColor = colorResource(id = R.color.account_card_secondary_text_color_default),
            actionCardAccentColor = colorResource(id = R.color.action_card_accent_color_default),
            actionCardBackgroundColor = colorResource(id = R.color.action_card_background_color_default),
            actionCardTextColor = colorResource(id = R.color.action_card_text_color_default),
            androidGestureBarColor = colorResource(id = R.color.android_gesture_bar_color_default),
            bodyTextAlertColor = colorResource(id = R.color.body_text_alert_color_default),
            bodyTextCompletedColor = colorResource(id = R.color.body_text_completed_color_default),
            bodyTextDepositColor = colorResource(id = R.color.body_text_deposit_color_default),
            bodyTextHighlightColor = colorResource(id = R.color.body_text_highlight_color_default),
            bodyTextPrimaryColor = colorResource(id = R.color.body_text_primary_color_default),
            bodyTextRejectedColor = colorResource(id = R.color.body_text_rejected_color_default),
            bodyTextSecondaryColor = colorResource(id = R.color.body_text_secondary_color_default),
            bodyTextThemeColor = colorResource(id = R.color.body_text_theme_color_default),
            cardTitleTextColor = colorResource(id = R.color.card_title_text_color_default),
            dashboardPageBackgroundColor = colorResource(id = R.color.dashboard_page_background_color_default),
            defaultButtonBorderColor = colorResource(id = R.color.default_button_border_color_default),
            defaultButtonBorderDisabledColor = colorResource(id = R.color.default_button_border_disabled_color_default),
            defaultButtonBorderFocusedColor = colorResource(id = R.color.default_button_border_focused_color_default),
            defaultButtonBorderPressedColor = colorResource(id = R.color.default_button_border_pressed_color_default),
            defaultButtonColor = colorResource(id = R.color.default_button_color_default),
            defaultButtonDisabledColor = colorResource(id = R.color.default_button_disabled_color_default),
            defaultButtonFocusedColor = colorResource(id = R.color.default_button_focused_color_default),
            defaultButtonPressedColor = colorResource(id = R.color.default_button_pressed_color_default),
            defaultButtonTextColor = colorResource(id = R.color.default_button_text_color_default),
            defaultButtonTextDisabledColor = colorResource(id = R.color.default_button_text_disabled_color_default),
            defaultButtonTextFocusedColor = colorResource(id = R.color.default_button_text_focused_color_default),
            defaultButtonTextPressedColor = colorResource(id = R.color.default_button_text_pressed_color_default),
            dividerAlternativeColor = colorResource(id = R.color.divider_alternative_color_default),
            dividerDefaultColor = colorResource(id = R.color.divider_default_color_default),
            errorBackgroundColor = colorResource(id = R.color.error_background_color_default),
            errorTextColor = colorResource(id = R.color.error_text_color_default),
            footerBackgroundColor = colorResource(id = R.color.footer_background_color_default),
            footerLinkTextColor = colorResource(id = R.color.footer_link_text_color_default),
            footerTextColor = colorResource(id = R.color.footer_text_color_default),
            heroEmptyCardColor = colorResource(id = R.color.hero_empty_card_color_default),
            heroTextColor = colorResource(id = R.color.hero_text_color_default),
            indicatorBackgroundColor = colorResource(id = R.color.indicator_background_color_default),
            indicatorTextColor = colorResource(id = R.color.indicator_text_color_default),
            inlineIconBackgroundColor = colorResource(id = R.color.inline_icon_background_color_default),
            inlineIconColor = colorResource(id = R.color.inline_icon_color_default),
            linkButtonFocusedColor = colorResource(id = R.color.link_button_focused_color_default),
            linkButtonPressedColor = colorResource(id = R.color.link_button_pressed_color_default),
            linkButtonTextColor = colorResource(id = R.color.link_button_text_color_default),
            linkButtonTextDisabledColor = colorResource(id = R.color.link_button_text_disabled_color_default),
            linkButtonTextFocusedColor = colorResource(id = R.color.link_button_text_focused_color_default),
            linkButtonTextPressedColor = colorResource(id = R.color.link_button_text_pressed_color_default),
            menuBackgroundColor = colorResource(id = R.color.menu_background_color_default),
            menuDividerColor = colorResource(id = R.color.menu_divider_color_default),
            menuIconBackgroundColor = colorResource(id = R.color.menu_icon_background_color_default),
            menuIconBackgroundDisabledColor = colorResource(id = R.color.menu_icon_background_disabled_color_default),
            menuIconBackgroundPressedColor = colorResource(id = R.color.menu_icon_background_pressed_color_default),
            menuIconBackgroundSelectedColor = colorResource(id = R.color.menu_icon_background_selected_color_default),
            menuIconColor = colorResource(id = R.color.menu_icon_color_default),
            menuIconDisabledColor = colorResource(id = R.color.menu_icon_disabled_color_default),
            menuIconPressedColor = colorResource(id = R.color.menu_icon_pressed_color_default),
            menuIconSelectedColor = colorResource(id = R.color.menu_icon_selected_color_default),
            menuItemColor = colorResource(id = R.color.menu_item_color_default),
            menuItemDisabledColor = colorResource(id = R.color.menu_item_disabled_color_default),
            menuItemPressedColor = colorResource(id = R.color.menu_item_pressed_color_default),
            menuItemSelectedAccentColor = colorResource(id = R.color.menu_item_selected_accent_color_default),
            menuItemSelectedColor = colorResource(id = R.color.menu_item_selected_color_default),
            menuTextColor = colorResource(id = R.color.menu_text_color_default),
            menuTextDisabledColor = colorResource(id = R.color.menu_text_disabled_color_default),
            menuTextPressedColor = colorResource(id = R.color.menu_text_pressed_color_default),
            menuTextSelectedColor = colorResource(id = R.color.menu_text_selected_color_default),
            navigationBarButtonColor = colorResource(id = R.color.navigation_bar_button_color_default),
            navigationBarColor = colorResource(id = R.color.navigation_bar_color_default),
            navigationBarTitleColor = colorResource(id = R.color.navigation_bar_title_color_default),
            pinDotColor = colorResource(id = R.color.pin_dot_color_default),
            primaryButtonColor = colorResource(id = R.color.primary_button_color_default),
            primaryButtonDisabledColor = colorResource(id = R.color.primary_button_disabled_color_default),
            primaryButtonFocusedColor = colorResource(id = R.color.primary_button_focused_color_default),
            primaryButtonPressedColor = colorResource(id = R.color.primary_button_pressed_color_default),
            primaryButtonTextColor = colorResource(id = R.color.primary_button_text_color_default),
            primaryButtonTextDisabledColor = colorResource(id = R.color.primary_button_text_disabled_color_default),
            primaryButtonTextFocusedColor = colorResource(id = R.color.primary_button_text_focused_color_default),
            primaryButtonTextPressedColor = colorResource(id = R.color.primary_button_text_pressed_color_default),
            primaryContentBackgroundColor = colorResource(id = R.color.primary_content_background_color_default),
            primaryThemeBackgroundColor = colorResource(id = R.color.primary_theme_background_color_default),
            primaryThemeTextColor = colorResource(id = R.color.primary_theme_text_color_default),
            secondaryContentBackgroundColor = colorResource(id = R.color.secondary_content_background_color_default),
            secondaryPageBackgroundColor = colorResource(id = R.color.secondary_page_background_color_default),
            secondaryThemeBackgroundColor = colorResource(id = R.color.secondary_theme_background_color_default),
            secondaryThemeTextColor = colorResource(id = R.color.secondary_theme_text_color_default),
            statusBarActionModeColor = colorResource(id = R.color.status_bar_action_mode_color_default),
            statusBarColor = colorResource(id = R.color.status_bar_color_default),
            toastBackgroundColor = colorResource(id = R.color.toast_background_color_default),
            toastTextColor = colorResource(id = R.color.toast_text_color_default),
            toggleSwitchActiveColor = colorResource(id = R.color.toggle_switch_active_color_default),
            toolbarActionModeButtonColor = colorResource(id = R.color.toolbar_action_mode_button_color_default),
            toolbarActionModeColor = colorResource(id = R.color.toolbar_action_mode_color_default),
            toolbarActionModeTitleColor = colorResource(id = R.color.toolbar_action_mode_title_color_default),
            toolbarButtonColor = colorResource(id = R.color.toolbar_button_color_default),
            toolbarColor = colorResource(id = R.color.toolbar_color_default),
            toolbarTitleColor = colorResource(id = R.color.toolbar_title_color_default),
            heroGradientColors1 = colorResource(id = R.color.hero_gradient_colors_1_default),
            heroGradientColors2 = colorResource(id = R.color.hero_gradient_colors_2_default),
            heroGradientColors3 = colorResource(id = R.color.hero_gradient_colors_3_default)
        )
    }

    /**
     * Modes are kept as string resources rather than constants, so a values folder can change them
     * per configuration. Turning the text into a mode is left to toColorModeAttribute, so the
     * spellings a resource may use are whatever that function accepts.
     */
    @Composable
    override fun colorModes(): WelnemexMobileInstitutionColorModes {
        // Each of the five arguments nests two calls: stringResource yields the text for the
        // active configuration, and toColorModeAttribute then converts it. The lone commas between
        // them are only layout and change nothing about argument order or naming.
        return WelnemexMobileInstitutionColorModes(
            androidGestureBarMode = toColorModeAttribute(
                value = stringResource(id = R.string.android_gesture_bar_mode_default))
            ,
            heroStatusBarMode = toColorModeAttribute(
                value = stringResource(id = R.string.hero_status_bar_mode_default))
            ,
            statusBarActionMode = toColorModeAttribute(
                value = stringResource(id = R.string.status_bar_action_mode_default))
            ,
            statusBarMode = toColorModeAttribute(
                value = stringResource(id = R.string.status_bar_mode_default))
            ,
            statusBarPrimaryBackgroundMode = toColorModeAttribute(
                value = stringResource(id = R.string.status_bar_primary_background_mode_default))
        )
    }

    /**
     * Follows the same text-to-attribute pattern as colorModes(), but goes through the String
     * extension toVisibilityAttribute, and only the dashboard navigation bar logo is configured.
     */
    @Composable
    override fun visibilities(): WelnemexMobileInstitutionVisibilities {
        // The string is resolved first and then converted, so, like the colour modes, this
        // visibility can differ per resource configuration.
        return WelnemexMobileInstitutionVisibilities(
            dashboardNavigationBarLogo = stringResource(id = R.string.dashboard_navigation_bar_logo_default)
                .toVisibilityAttribute()
        )
    }

    /**
     * dimensionResource returns Dp by dividing the resource's pixel size by the screen density, so
     * values stay density-independent. For example, a radius defined as 12dp is read as 36px on a
     * 3.0-density screen and comes back as 12.dp.
     */
    @Composable
    override fun dimensions(): WelnemexMobileInstitutionDimensions {
        // All three dimensions use _default resources, and the card shadow reaches the theme as a
        // Dp like the two radii, not as a pixel count.
        return WelnemexMobileInstitutionDimensions(
            buttonCornerRadius = dimensionResource(id = R.dimen.button_corner_radius_default),
            cardCornerRadius = dimensionResource(id = R.dimen.card_corner_radius_default),
            cardShadow = dimensionResource(id = R.dimen.card_shadow_default)
        )
    }
}
