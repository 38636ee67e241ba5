/*
 * Non-suspending source of the institution that reports failure as GetInstitutionResult.Error, not
 * null.
 */
package com.welnemex.zelle.core.common.persistence

public interface InstitutionDataSource {
    public fun get(): GetInstitutionResult
}
