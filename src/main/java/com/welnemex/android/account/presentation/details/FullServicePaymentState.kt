/*
 * Bundles an institution link with payment date and amount text, both held as StringProvider
 * values.
 */
package com.welnemex.android.account.presentation.details

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.institution.model.InstitutionLink

data class FullServicePaymentState(
    val link: InstitutionLink,
    val paymentDate: StringProvider,
    val amount: StringProvider,
)
