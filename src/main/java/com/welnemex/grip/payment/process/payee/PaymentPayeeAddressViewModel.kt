/*
 * Lets a view model receive the payee address view's callbacks, adding nothing else.
 */
package com.welnemex.grip.payment.process.payee

import com.welnemex.grip.widget.payment.ProvidePayeeAddressView

interface PaymentPayeeAddressViewModel : ProvidePayeeAddressView.Callbacks
