/*
 * Enumerates the link kinds that an InstitutionStaticLink's type field accepts.
 */
package com.welnemex.android.institution.model

enum class InstitutionStaticLinkType {
  NET_NEW_ACCOUNT,
  NOT_RECOGNIZED_BY_CLIENT,
}
