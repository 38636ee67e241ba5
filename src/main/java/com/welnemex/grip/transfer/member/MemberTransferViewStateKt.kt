/*
 * Maps each transfer account type to two string resources, a display name and a number-field
 * label, each wrapped as a StringProvider. The fixed JVM class name is what Java callers use to
 * reach these extensions.
 */
@file:JvmName("MemberTransferViewStateKt")

package com.welnemex.grip.transfer.member

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.membertransfer.model.MemberTransferAccountType
import com.welnemex.grip.R

/**
 * The when has no else branch, so adding a new account type stops compiling until it is given a
 * resource.
 */
fun MemberTransferAccountType.displayString(): StringProvider = when (this){
    MemberTransferAccountType.SHARE -> StringProvider.stringProviderForResource(R.string.share_type_display_string)
    MemberTransferAccountType.LOAN -> StringProvider.stringProviderForResource(R.string.loan_type_display_string)
}

fun MemberTransferAccountType.labelString(): StringProvider = when (this){
    MemberTransferAccountType.SHARE -> StringProvider.stringProviderForResource(R.string.share_number_sign)
    MemberTransferAccountType.LOAN -> StringProvider.stringProviderForResource(R.string.loan_number_sign)
}
