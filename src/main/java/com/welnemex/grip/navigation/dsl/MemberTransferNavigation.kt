/*
 * Registers the member transfer fragment as the only destination this builder extension adds,
 * keyed by its destination id.
 */
package com.welnemex.grip.navigation.dsl

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.welnemex.android.membertransfer.navigation.MemberTransferDestinations
import com.welnemex.grip.transfer.member.MemberTransferFragment

fun NavGraphBuilder.memberTransferNavigation() {
    fragment<MemberTransferFragment>(MemberTransferDestinations.MemberTransfer.id)
}
