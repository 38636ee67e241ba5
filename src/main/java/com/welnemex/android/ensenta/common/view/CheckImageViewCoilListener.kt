/*
 * Translates Coil request lifecycle events into CheckImageView states, so the view's overlays
 * follow a single image load. Start, success and cancel map directly to states. Errors are sorted
 * by HTTP status code.
 */
package com.welnemex.android.ensenta.common.view

import coil.decode.DataSource
import coil.network.HttpException
import coil.request.Request

class CheckImageViewCoilListener(
    private val checkImageView: CheckImageView,
    private val onEnsentaSessionExpired: () -> Unit
) : Request.Listener {
    override fun onStart(request: Request) {
        checkImageView.state = CheckImageView.State.Loading
    }

    override fun onSuccess(request: Request, source: DataSource) {
        checkImageView.state = CheckImageView.State.Success
    }

    override fun onCancel(request: Request) {
        checkImageView.state = CheckImageView.State.Cancelled
    }

    /**
     * A 404 shows Missing. A 401 runs the session-expired callback and then also shows Missing.
     * Anything else, including non-HTTP failures, shows Retry so the user can try again.
     */
    override fun onError(request: Request, throwable: Throwable) {
        if (throwable.isCode(404)) {
            checkImageView.state = CheckImageView.State.Missing
        } else if (throwable.isCode(401)) {
            onEnsentaSessionExpired()
            checkImageView.state = CheckImageView.State.Missing
        } else {
            checkImageView.state = CheckImageView.State.Retry
        }
    }

    /**
     * A throwable that is not an HttpException yields null here, which never equals the code, so
     * it counts as no match.
     */
    private fun Throwable.isCode(code: Int) = ((this as? HttpException)?.response?.code == code)
}
