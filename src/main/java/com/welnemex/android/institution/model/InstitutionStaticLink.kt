package com.welnemex.android.institution.model

/**
 * @param type the supported types of static links (e.g. NET_NEW_ACCOUNT)
 * @param label the description of the link
 * @param url the actual link destination
 */
data class InstitutionStaticLink(
  val type: InstitutionStaticLinkType,
  val label: String,
  val url: String,
)
