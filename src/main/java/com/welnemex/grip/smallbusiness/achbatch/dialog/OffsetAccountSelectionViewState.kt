/*
 * Holds the offset accounts to list and the selected one, or null.
 */
package com.welnemex.grip.smallbusiness.achbatch.dialog

import com.welnemex.android.ach.model.AchOffsetAccount

data class OffsetAccountSelectionViewState(
    val offsetAccounts: List<AchOffsetAccount>,
    val selectedOffsetAccount: AchOffsetAccount?
)
