/*
 * Gives each PaymentFrequency a user-facing label built from a string resource. The row model
 * turns that label into text with provideString(context) at bind time. The JvmName annotation
 * fixes the name of the generated class that holds these top-level functions for Java callers.
 */
@file:JvmName("PaymentFrequencyControllerKt")

package com.welnemex.grip.payment.process.frequency

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.R

/**
 * Because the when is exhaustive, a new PaymentFrequency constant must get a label here before the
 * code compiles.
 */
fun PaymentFrequency.getDisplayNameForFrequency(): StringProvider =
    when (this) {
        PaymentFrequency.ONCE -> StringProvider.stringProviderForResource(R.string.once)
        PaymentFrequency.WEEKLY -> StringProvider.stringProviderForResource(R.string.weekly)
        PaymentFrequency.EVERY_OTHER_WEEK -> StringProvider.stringProviderForResource(R.string.every_other_week)
        PaymentFrequency.EVERY_FOUR_WEEKS -> StringProvider.stringProviderForResource(R.string.every_four_weeks)
        PaymentFrequency.MONTHLY -> StringProvider.stringProviderForResource(R.string.monthly)
        PaymentFrequency.TWICE_MONTHLY -> StringProvider.stringProviderForResource(R.string.twice_a_month)
        PaymentFrequency.EVERY_OTHER_MONTH -> StringProvider.stringProviderForResource(R.string.every_other_month)
        PaymentFrequency.EVERT_THREE_MONTHS -> StringProvider.stringProviderForResource(R.string.every_three_months)
        PaymentFrequency.EVERY_SIX_MONTHS -> StringProvider.stringProviderForResource(R.string.every_six_months)
        PaymentFrequency.ANNUAL -> StringProvider.stringProviderForResource(R.string.annually)
    }
