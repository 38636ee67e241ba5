/*
 * Holds one alert with its optional deep link and derives the title, message, date and button
 * label shown for them.
 */
package com.welnemex.android.message.presentation.alertdetails

import androidx.annotation.StringRes
import com.welnemex.android.alert.model.Alert
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.message.AlertFormatting
import com.welnemex.android.message.MessageUtil

data class AlertDetailsViewState(
    val alert: Alert,
    val deepLink: DeepLink?
) {
    /**
     * These body properties are computed once when the object is built and, because they sit
     * outside the constructor, equals and hashCode ignore them.
     */
    val title = AlertFormatting.displayAlertTitle(alert)
    val message = alert.message
    val date = MessageUtil.formatMessageDetailsDate(alert.date)
    @StringRes val buttonText: Int? = deepLink?.getAlertButtonText()
}
