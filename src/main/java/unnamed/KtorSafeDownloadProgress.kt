/*
 * Converts byte counts into a fraction for a suspend progress listener.
 */
package unnamed

internal class KtorSafeDownloadProgress(
    private val downloadProgressListener: suspend (progress: Float) -> Unit,
) : suspend (Long, Long) -> Unit {
    override suspend fun invoke(bytesSent: Long, contentLength: Long) {
        val percent =
            if (contentLength > 0) {
                bytesSent.toFloat() / contentLength.toFloat()
            } else {
                // A length of zero or below reports 0.5; 300 of 1200 bytes reports 0.25.
                0.5f
            }
        downloadProgressListener(percent)
    }
}
