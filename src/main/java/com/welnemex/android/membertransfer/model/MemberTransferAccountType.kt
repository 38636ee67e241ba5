package com.welnemex.android.membertransfer.model

/** Supported member transfer account types. */
enum class MemberTransferAccountType {
    SHARE,
    /**
     * Both source accounts and transfer destinations share this set of types.
     */
    LOAN,
}
