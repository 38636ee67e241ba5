/*
 * Adds extension helpers to SuccessView. The three populate overloads form a chain. StringProvider
 * messages are resolved with the view's context. Resource IDs are then turned into strings with
 * getString. The last overload builds a SuccessViewConfiguration and passes it to the view's own
 * populate. There is also a shortcut for a primary-button callback and typed lookups of the view's
 * children.
 */
package com.welnemex.android.common.ui.widget

import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.ui.R
import com.welnemex.android.common.ui.StringProvider

/**
 * A null provider stays null, so the message is simply left out of the configuration.
 */
fun SuccessView.populate(
  @StringRes titleRes: Int,
  @StringRes primaryButtonTextRes: Int = R.string.ok,
  primaryMessage: StringProvider? = null,
  secondaryMessage: StringProvider? = null
) = populate(
  titleRes,
  primaryButtonTextRes,
  primaryMessage?.provideString(context),
  secondaryMessage?.provideString(context)
)

fun SuccessView.populate(
  @StringRes titleRes: Int,
  @StringRes primaryButtonTextRes: Int = R.string.ok,
  primaryMessage: String? = null,
  secondaryMessage: String? = null
) = populate(
  context.getString(titleRes),
  context.getString(primaryButtonTextRes),
  primaryMessage,
  secondaryMessage
)

fun SuccessView.populate(
  title: String,
  primaryButtonText: String,
  primaryMessage: String? = null,
  secondaryMessage: String? = null
) {
  // Title and button text are required by the Builder, while a null message is passed unchanged to
  // withPrimaryMessage or withSecondaryMessage.
  populate(
    SuccessViewConfiguration.Builder(title, primaryButtonText)
      .withPrimaryMessage(primaryMessage)
      .withSecondaryMessage(secondaryMessage)
      .build()
  )
}

/**
 * Wraps the lambda in a Callbacks object whose secondary click does nothing, so the secondary
 * button has no effect through this helper.
 */
fun SuccessView.onPrimaryButtonClicked(callback: () -> Unit) {
  setCallbacks(object : SuccessView.Callbacks {
    override fun onPrimaryButtonClicked() {
      callback()
    }

    override fun onSecondaryButtonClicked() {
      // no-op
    }
  })
}

/**
 * These getters call findViewById on every access and keep no reference.
 */
val SuccessView.title: TextView
  get() = findViewById(R.id.success_title)

val SuccessView.primaryMessage: TextView
  get() = findViewById(R.id.success_primary_message)

val SuccessView.secondaryMessage: TextView
  get() = findViewById(R.id.success_secondary_message)

val SuccessView.primaryButton: Button
  get() = findViewById(R.id.success_primary_button)

val SuccessView.secondaryButton: Button
  get() = findViewById(R.id.success_secondary_button)
