/*
 * Bill-pay payee setup method: electronic, check, email, or UNKNOWN.
 */
package com.welnemex.android.merchant.model

enum class PaymentMethod { UNKNOWN, ELECTRONIC, CHECK, EMAIL }
