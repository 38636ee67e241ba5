/*
 * Closed set of quick actions an account row can offer; all are singletons except Documents, which
 * carries its own text.
 */
package com.welnemex.android.dashboard.presentation.account

sealed class AccountQuickAction {
  object AggregationTransfer : AccountQuickAction()

  object Transfer : AccountQuickAction()

  object Deposit : AccountQuickAction()

  object Pay : AccountQuickAction()

  object Message : AccountQuickAction()

  object Zelle : AccountQuickAction()

  object MemberTransfer : AccountQuickAction()

  data class Documents(val text: String) : AccountQuickAction()
}
