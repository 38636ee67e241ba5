/*
 * Loads the entitlement groups of one user in one organization and exposes them, with loading and
 * failure flags, through viewState. Loading runs once on construction and again on each retry. A
 * null accountId selects the organization-wide use case and any other value selects the
 * account-specific one, and both fold their result into the same state. Tapping a group's info
 * looks the group up in the loaded list and emits a navigation event with its entitlements. Both
 * use cases are cleared with the ViewModel.
 */
package com.welnemex.android.organization.presentation.entitlement

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.organization.model.OrganizationAccountId
import com.welnemex.android.organization.navigation.OrganizationDestinations
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountEntitlementsUseCase
import com.welnemex.android.organization.usecase.GetOrganizationUserEntitlementsUseCase
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId

internal class EntitlementsViewModel(
    private val organizationId: OrganizationId,
    private val userId: UserId,
    private val accountId: OrganizationAccountId?,
    private val getOrganizationUserEntitlementsUseCase: GetOrganizationUserEntitlementsUseCase,
    private val getOrganizationUserAccountEntitlementsUseCase: GetOrganizationUserAccountEntitlementsUseCase,
) : ViewModel() {

    /**
     * Starts idle with no groups; the load begun in init then sets isLoading to true.
     */
    val viewState: NonNullMutableLiveData<OrganizationEntitlementsViewState> =
        NonNullMutableLiveData(
            OrganizationEntitlementsViewState(
                isLoading = false,
                failedToLoad = false,
                entitlements = emptyList(),
            )
        )
    val navigation = NavigationLiveEvent()

    init {
        // Loading needs no call from the view; it starts at construction, and this block must stay
        // after viewState's initializer so that state exists when it is updated.
        loadEntitlements()
    }

    fun onEntitlementGroupInfoClicked(entitlementGroupTitle: String) {
        // Matches by exact name against the groups loaded so far, and the first match wins. If the
        // list is empty (still loading or failed) or no name matches, nothing is navigated. E.g.
        // title "Admin" with groups [Admin, Viewer] sends Admin's name and its (name, description)
        // pairs.
        viewState.value.entitlements.firstOrNull { it.name == entitlementGroupTitle }?.let { entitlementGroup ->
            navigation.navigate(
                actionId = OrganizationDestinations.UserManagement.EntitlementList.toEntitlementGroupDetails,
                args = OrganizationDestinations.UserManagement.EntitlementGroupDetails.Args(
                    title = entitlementGroup.name,
                    entitlementNameToDescription = entitlementGroup.entitlements.map { it.name to it.description },
                ),
            )
        }
    }

    fun retryEntitlements() {
        loadEntitlements()
    }

    private fun loadEntitlements() {
        // Clearing failedToLoad here lets a retry hide the previous error; entitlements are kept,
        // so earlier groups stay in the state while reloading.
        viewState.update { it.copy(isLoading = true, failedToLoad = false) }
        // Without an account the user's organization-wide entitlements are loaded,
        // otherwise the entitlements for that account.
        if (accountId == null) {
            getOrganizationUserEntitlementsUseCase.execute(
                input = GetOrganizationUserEntitlementsUseCase.Params(organizationId, userId),
                observer = { result ->
                    result.fold(
                        ifLeft = {
                            viewState.update { it.copy(isLoading = false, failedToLoad = true) }
                        },
                        ifRight = { content ->
                            viewState.update {
                                // failedToLoad stays false because it was reset before the
                                // request.
                                it.copy(
                                    isLoading = false,
                                    entitlements = content
                                )
                            }
                        }
                    )
                }
            )
        } else {
            // accountId is a non-null val in this branch, so it is passed directly.
            getOrganizationUserAccountEntitlementsUseCase.execute(
                input = GetOrganizationUserAccountEntitlementsUseCase.Params(
                    organizationId,
                    userId,
                    accountId
                ),
                observer = { result ->
                    result.fold(
                        ifLeft = {
                            viewState.update { it.copy(isLoading = false, failedToLoad = true) }
                        },
                        ifRight = { content ->
                            viewState.update {
                                it.copy(
                                    isLoading = false,
                                    entitlements = content
                                )
                            }
                        }
                    )
                }
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Both are cleared, whichever one this ViewModel actually used.
        getOrganizationUserEntitlementsUseCase.clear()
        getOrganizationUserAccountEntitlementsUseCase.clear()
    }

}
