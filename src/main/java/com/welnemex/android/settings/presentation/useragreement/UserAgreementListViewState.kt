/*
 * Immutable state for the user agreement list screen, carrying the items it renders.
 */
package com.welnemex.android.settings.presentation.useragreement

data class UserAgreementListViewState(
    val renderableItems: List<RenderableUserAgreementListItem>,
)
