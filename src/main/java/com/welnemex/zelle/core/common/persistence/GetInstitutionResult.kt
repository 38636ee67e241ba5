/*
 * Result of reading the institution: a Success that carries it, or an Error with no payload.
 */
package com.welnemex.zelle.core.common.persistence

import com.welnemex.zelle.core.common.model.Institution

public sealed class GetInstitutionResult {
    public data class Success(val institution: Institution) : GetInstitutionResult()

    public object Error : GetInstitutionResult()
}
