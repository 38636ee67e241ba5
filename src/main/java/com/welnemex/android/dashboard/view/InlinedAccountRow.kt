/*
 * Adds a check for whether a four-way coproduct of dashboard row values holds its None
 * alternative, using Arrow's select.
 */
package com.welnemex.android.dashboard.view

import arrow.generic.coproduct4.Coproduct4
import arrow.generic.coproduct4.select
import com.welnemex.android.dashboard.presentation.account.AccountTotal
import com.welnemex.android.dashboard.presentation.account.DisplayAccount

fun Coproduct4<DisplayAccount, AccountTotal, EmptyView, None>.isNone(): Boolean =
    this.select<None>().isDefined()
