/*
 * Binds rows on the account-settings screen from plain values. Each render extension writes text,
 * visibility, enabled state and a click callback into one generated view binding. Every call
 * installs a new listener that wraps the lambda it was given, so calling render again replaces the
 * earlier handler.
 */
package com.welnemex.android.account.view

import android.view.View
import androidx.core.view.isVisible
import com.welnemex.android.account.databinding.ViewAccountSettingsAlertsBinding
import com.welnemex.android.account.databinding.ViewAccountSettingsDetailsBinding
import com.welnemex.android.account.databinding.ViewAccountSettingsFooterBinding
import com.welnemex.android.account.databinding.ViewAccountSettingsLinkButtonBinding
import com.welnemex.android.account.databinding.ViewAccountSettingsSwitchBinding
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.setText

internal fun ViewAccountSettingsDetailsBinding.render(
    name: String,
    numbers: String,
    showRenameButton: Boolean,
    renameButtonClickListener: () -> Unit
) {
    accountName.setText(name)
    accountNumber.setText(numbers)
    // GONE rather than INVISIBLE, so a hidden rename button takes no layout space.
    renameAccount.visibility = if (showRenameButton) View.VISIBLE else View.GONE
    renameAccount.setOnClickListener { renameButtonClickListener() }
}

internal fun ViewAccountSettingsSwitchBinding.render(
    labelProvider: StringProvider,
    toggled: Boolean,
    enabled: Boolean,
    clickListener: () -> Unit
) {
    val context = label.context
    // The label is resolved once with the label's context. It is used for both the visible text
    // and the toggle's content description, so accessibility services read the same words that are
    // shown.
    val labelString = labelProvider.provideString(context)
    // The click handler does not change the toggle itself. toggle.isChecked only changes when
    // render is called again with a new toggled value.
    root.isEnabled = enabled
    root.setOnClickListener {
        clickListener()
    }
    label.text = labelString
    toggle.contentDescription = labelString
    toggle.isChecked = toggled
}

internal fun ViewAccountSettingsLinkButtonBinding.render(
    labelText: String,
    buttonProvider: StringProvider,
    clickListener: () -> Unit
) {
    label.text = labelText
    button.setText(buttonProvider)
    root.setOnClickListener {
        clickListener()
    }
}

internal fun ViewAccountSettingsAlertsBinding.render(
    enabled: Boolean,
    showingProgress: Boolean,
    captionProvider: StringProvider,
    clickListener: () -> Unit
) {
    root.isEnabled = enabled
    root.setOnClickListener { clickListener() }
    // With core-ktx isVisible, true gives VISIBLE and false gives GONE.
    progress.isVisible = showingProgress
    caption.setText(captionProvider)
}

internal fun ViewAccountSettingsFooterBinding.render(
    messageProvider: StringProvider,
    buttonClickListener: () -> Unit
) {
    addTransferAccountMessage.setText(messageProvider)
    addTransferAccountButton.setOnClickListener { buttonClickListener() }
}
