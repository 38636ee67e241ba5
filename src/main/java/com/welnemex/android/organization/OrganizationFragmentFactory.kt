/*
 * Maps each organization-feature fragment class to a lambda that constructs that fragment, which
 * the FeatureFragmentFactory contract exposes. The constructor takes suppliers rather than ready
 * view-model factories. Each supplier is called only when its fragment's lambda runs, so no
 * view-model factory is created until a fragment of that class is built.
 */
package com.welnemex.android.organization

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.organization.presentation.accountlist.OrganizationAccountListViewModelFactory
import com.welnemex.android.organization.presentation.entitlement.EntitlementsViewModelFactory
import com.welnemex.android.organization.presentation.userlist.OrganizationUserDualPaneViewModelFactory
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModelFactory
import com.welnemex.android.organization.presentation.useroverview.UserOverviewViewModelFactory
import com.welnemex.android.organization.view.AccountFilterDialogFragment
import com.welnemex.android.organization.view.EntitlementsListFragment
import com.welnemex.android.organization.view.OrganizationAccountListFragment
import com.welnemex.android.organization.view.OrganizationUserDualPaneFragment
import com.welnemex.android.organization.view.OrganizationUserListFragment
import com.welnemex.android.organization.view.UserFilterDialogFragment
import com.welnemex.android.organization.view.UserOverviewFragment

class OrganizationFragmentFactory(
  val organizationAccountListViewModelFactory: () -> OrganizationAccountListViewModelFactory,
  val organizationUsersViewModelFactory: () -> OrganizationUsersViewModelFactory,
  val entitlementsViewModelFactory: () -> EntitlementsViewModelFactory,
  val userOverviewViewModelFactory: () -> UserOverviewViewModelFactory,
  val organizationUserDualPaneViewModelFactory: () -> OrganizationUserDualPaneViewModelFactory
) : FeatureFragmentFactory {
  /**
   * This is a getter, so every read builds a new list of seven class-to-lambda pairs.
   * UserOverviewFragment is the only entry that calls two suppliers, one of them the same supplier
   * the user list uses. The two filter dialogs take no factory at all.
   */
  override val classToFragmentPairs: List<ClassToFragmentProvider<*>>
    get() = listOf(
    OrganizationAccountListFragment::class.java to
      { OrganizationAccountListFragment(organizationAccountListViewModelFactory()) },
    OrganizationUserListFragment::class.java to
      { OrganizationUserListFragment(organizationUsersViewModelFactory()) },
    EntitlementsListFragment::class.java to
      { EntitlementsListFragment(entitlementsViewModelFactory()) },
    UserOverviewFragment::class.java to
      { UserOverviewFragment(userOverviewViewModelFactory(), organizationUsersViewModelFactory()) },
    OrganizationUserDualPaneFragment::class.java to
      { OrganizationUserDualPaneFragment(organizationUserDualPaneViewModelFactory()) },
    UserFilterDialogFragment::class.java to { UserFilterDialogFragment() },
    AccountFilterDialogFragment::class.java to { AccountFilterDialogFragment() }
  )
}
