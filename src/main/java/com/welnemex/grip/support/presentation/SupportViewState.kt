/*
 * Immutable snapshot of the support screen, replaced through copy on each update.
 */
package com.welnemex.grip.support.presentation

data class SupportViewState(
  val conversationsCardEnabled: Boolean,
  val agentDetailsState: AgentDetailsState,
  val contactEmail: String?,
  val phoneNumber: String?,
  val contactHtml: String?,
  val showLocationsCard: Boolean
)
