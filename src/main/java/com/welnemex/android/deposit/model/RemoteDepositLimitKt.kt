/*
 * True only when all five limit fields are null; the count and amount fields are ignored.
 */
package com.welnemex.android.deposit.model

fun RemoteDepositLimit.hasNoLimits(): Boolean =
    dailyDepositsLimit == null &&
        dailyAmountLimit == null &&
        periodDepositsLimit == null &&
        periodAmountLimit == null &&
        singleAmountLimit == null
