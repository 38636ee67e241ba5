/*
 * Shows a settings screen that lists the app version and the open-source licenses, built with
 * Compose. VersionInfoScreen observes the view model's LiveData state, turns the version value
 * into text with the current context, and passes plain values and view-model callbacks to the
 * stateless VersionInfo. Because VersionInfo takes no view model, the preview can render it with
 * fixed data. The list it builds has a header block, then one clickable row per license, then a
 * bottom spacer. Each row is drawn by VersionInfoListItem as a primary and a secondary line of
 * text.
 */
package com.welnemex.android.settings.view.versioninfo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.theme.WelnemexMobileTheme
import com.welnemex.android.settings.R
import com.welnemex.android.settings.presentation.versioninfo.LicenseUtil
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewModel

@Composable
fun VersionInfoScreen(viewModel: VersionInfoViewModel) {
    // Seeding with the LiveData's current value lets the first frame show the existing state
    // instead of waiting for the next emission.
    val viewState by viewModel.viewState.observeAsState(viewModel.viewState.value)
    VersionInfo(
        versionName = viewState.appVersion.provideString(LocalContext.current),
        onVersionClicked = viewModel::onVersionClicked,
        licenses = viewState.licenses,
        onLicenseClicked = viewModel::onLicenseClicked,
    )
}

@Composable
fun VersionInfo(
    versionName: String,
    onVersionClicked: () -> Unit,
    licenses: List<LicenseUtil.License>,
    onLicenseClicked: (LicenseUtil.License) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, and the themed background is added on top of it for the
    // whole list.
    LazyColumn(modifier = modifier.background(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor)) {
        // The version row, divider and licenses title share one unkeyed item, so they scroll as a
        // single block above the license rows.
        item {
            VersionInfoListItem(
                primaryText = stringResource(R.string.version),
                secondaryText = versionName,
                // The version row is clickable without a visible press indication
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onVersionClicked
                )
            )
            Divider()
            Text(
                text = stringResource(R.string.licenses),
                modifier = Modifier.padding(16.dp),
                color = WelnemexMobileTheme.colors.bodyTextThemeColor,
                fontWeight = FontWeight.Medium,
                style = WelnemexMobileTheme.typography.medium14SpText,
            )
        }
        // Rows are keyed by projectName so they keep their identity when the list changes.
        // LazyColumn rejects duplicate keys, so project names must be unique.
        items(licenses.size, itemContent = {
            val license = licenses[it]
            VersionInfoListItem(
                license.projectName,
                license.urlPath,
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(color = WelnemexMobileTheme.colors.linkButtonPressedColor),
                    onClick = { onLicenseClicked(license) }
                )
            )
        }, key = { licenses[it].projectName })
        item {
            // The spacer takes the height of the navigation bar inset, so the last license can
            // scroll clear of the system bar.
            Spacer(Modifier.navigationBarsPadding())
        }
    }
}

@Composable
fun VersionInfoListItem(
    primaryText: String,
    secondaryText: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier, such as the clickable, is applied before fillMaxWidth and padding.
    // This makes the whole padded row width respond to taps.
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            text = primaryText,
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontWeight = FontWeight.Medium,
            style = WelnemexMobileTheme.typography.large16SpText,
        )
        Text(
            text = secondaryText,
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            style = WelnemexMobileTheme.typography.medium14SpText,
        )
    }
}

/**
 * Renders the layout with two sample licenses and no-op callbacks, so no view model is needed.
 */
@Preview(showBackground = true)
@Composable
private fun VersionInfoPreview() = WelnemexMobileTheme {
    VersionInfo(
        versionName = "1.0 (1)",
        onVersionClicked = {},
        licenses = listOf(
            LicenseUtil.License("AndroidProject", "license path"),
            LicenseUtil.License("Jetpack Compose", "https://developer.android.com/jetpack/androidx/releases/compose#declaring_dependencies")
        ),
        onLicenseClicked = {}
    )
}
