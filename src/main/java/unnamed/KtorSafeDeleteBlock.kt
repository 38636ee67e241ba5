package unnamed

import io.ktor.client.request.HttpRequestBuilder

/**
 * Stateless singleton, so one instance serves as the default block for every call.
 */
internal object KtorSafeDeleteBlock : (HttpRequestBuilder) -> Unit {
    // Default request block for safeDelete: leaves the request unchanged.
    override fun invoke(safeDelete: HttpRequestBuilder) {
    }
}
