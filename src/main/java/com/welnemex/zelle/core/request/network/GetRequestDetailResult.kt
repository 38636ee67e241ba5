/*
 * Outcome of loading one request's detail: Success carries the RequestDetail; both error cases are
 * data-free singletons.
 */
package com.welnemex.zelle.core.request.network

import com.welnemex.zelle.core.request.model.RequestDetail

sealed class GetRequestDetailResult {
    data class Success(val requestDetail: RequestDetail): GetRequestDetailResult()
    object Error: GetRequestDetailResult()
    object HandledError: GetRequestDetailResult()
}
