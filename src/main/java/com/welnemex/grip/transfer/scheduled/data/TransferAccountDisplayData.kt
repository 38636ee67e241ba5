/*
 * Display contract for a transfer account: its id, its name and number text as StringProviders,
 * whether it is external, the transfer types it allows, and an Int visibility for secondary text.
 */
package com.welnemex.grip.transfer.scheduled.data

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferType

interface TransferAccountDisplayData {
    fun id(): TransferAccountId
    fun name(): StringProvider
    fun numbers(): StringProvider
    fun isExternal(): Boolean
    fun availableTransferTypes(): List<TransferType>
    fun secondaryTextVisibility(): Int
}
