/*
 * Binds an editable amount row: it shows the formatted amount, uses name as the field hint,
 * enables editing according to editingEnabled and passes later text changes to listener.
 */
package com.welnemex.android.organization.presentation.entitlement

import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.organization.databinding.RowEntitlementAmountBinding
import java.math.BigDecimal

data class AmountEntitlementModel(
    val name: String,
    val editingEnabled: Boolean,
    val amount: BigDecimal,
    val listener: (String) -> Unit,
) : CustomViewBindingRecyclerModel<RowEntitlementAmountBinding, AmountEntitlementHolder>(
        RowEntitlementAmountBinding::inflate,
    ) {
    override fun createNewHolder(): AmountEntitlementHolder = AmountEntitlementHolder()

    override fun bind(holder: AmountEntitlementHolder) {
        super.bind(holder)
        // The listener is cleared first so that neither the programmatic setText below nor an
        // earlier binding of this reused holder reaches a listener.
        holder.recyclableEditText.afterTextChangedListener = null
        holder.views.amountEditText.setText(DecimalFormatUtil.getDecimalFormatter().format(amount))
        holder.views.amountInputLayout.hint = name
        holder.views.amountInputLayout.isEnabled = editingEnabled
        // Only edits made after this bind reach listener.
        holder.recyclableEditText.afterTextChangedListener = { listener(it) }
    }
}
