/*
 * This is what the frequency list needs: the choices, the current pick and the optional
 * twice-a-month options.
 */
package com.welnemex.grip.payment.process.frequency

import com.welnemex.grip.transfer.scheduled.TwiceAMonthOptions

interface PaymentFrequencySelectionViewState {
    val frequencies: List<PaymentFrequency>
    val selectedFrequency: PaymentFrequency
    val options: TwiceAMonthOptions?
}
