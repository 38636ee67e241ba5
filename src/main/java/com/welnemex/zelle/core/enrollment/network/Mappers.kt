/*
 * Converts the wire disclosure into the domain model by wrapping the raw id in DisclosureId and
 * parsing each date string through DateUtil.
 */
package com.welnemex.zelle.core.enrollment.network

import com.welnemex.android.utils.DateUtil
import com.welnemex.zelle.core.enrollment.model.Disclosure
import com.welnemex.zelle.core.enrollment.model.DisclosureId

/** Map a [NetworkDisclosure] to a [Disclosure] */
fun NetworkDisclosure.toDomain(): Disclosure {
    // creationDate is parsed unconditionally, while a null acceptanceDate stays null and is never
    // passed to DateUtil.
    return Disclosure(
        disclosureId = DisclosureId(disclosureId),
        terms = terms,
        creationDate = DateUtil.getDateTimeFromString(creationDate),
        acceptanceDate = acceptanceDate?.let(DateUtil::getDateTimeFromString),
    )
}
