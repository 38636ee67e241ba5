/*
 * Payload-free singleton marking a failed institution search, implementing no bus interface.
 */
package com.welnemex.android.institution.usecase

object InstitutionSearchErrorEvent
