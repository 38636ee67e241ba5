/*
 * Keeps two composable lambdas as single shared instances. The first draws a divider and a
 * centered license notice, whose string resource gets the current year from DateTime.now() as its
 * format argument. The second calls VersionInfo with a fixed version string, two sample licenses
 * and empty callbacks, for previewing the screen.
 */
package com.welnemex.android.settings.view.versioninfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.theme.WelnemexMobileTheme
import com.welnemex.android.settings.R
import com.welnemex.android.settings.presentation.versioninfo.LicenseUtil
import org.joda.time.DateTime

/**
 * Both properties are internal vars, so code in this module can read or replace them. The footer
 * lambda needs a LazyItemScope receiver, so it can only be emitted inside a lazy list item.
 */
object `ComposableSingletons$ComposeVersionInfoKt` {
  // License footer item shown at the end of the version info list
  internal var `lambda-1`: @Composable LazyItemScope.() -> Unit = {
    Divider()
    Text(
      text = LocalContext.current.getString(
        R.string.mitek_license_text,
        DateTime.now().year
      ),
      modifier = Modifier.fillMaxWidth().padding(16.dp),
      color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
      textAlign = TextAlign.Center,
      style = WelnemexMobileTheme.typography.medium14SpText,
    )
  }

  // Sample content for previewing the version info screen
  internal var `lambda-2`: @Composable () -> Unit = {
    VersionInfo(
      "1.2.3",
      {},
      listOf(
        LicenseUtil.License("Project A", "www.url.com"),
        LicenseUtil.License("Project B", "foo.bar.baz"),
      ),
      {},
    )
  }
}
