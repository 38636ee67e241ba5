package com.welnemex.android.ensenta.common.view

import android.widget.ImageView
import androidx.fragment.app.Fragment
import coil.request.CachePolicy
import coil.request.LoadRequest
import coil.request.LoadRequestBuilder
import coil.request.Request
import com.welnemex.android.ensenta.model.DepositItemImages

/**
 * Attaches a listener so the view's overlays and clickability follow the request's events;
 * errorCallback runs when the image load finds the Ensenta session expired.
 */
fun buildCheckImageLoadRequest(
    fragment: Fragment,
    checkImageView: CheckImageView,
    images: DepositItemImages,
    side: CheckSide,
    errorCallback: () -> Unit = {},
): LoadRequest {
    return fragment.buildCheckImageLoadRequest(
        imageView = checkImageView.checkImage,
        depositItemImages = images,
        checkSide = side,
        listener = checkImageView.coilListener(errorCallback)
    )
}

/**
 * With no listener, a failed load leaves the image view without any retry or missing indication.
 */
fun Fragment.buildCheckImageLoadRequest(
    imageView: ImageView,
    depositItemImages: DepositItemImages,
    checkSide: CheckSide,
    listener: Request.Listener? = null
): LoadRequest {
    // Throws if the fragment is detached (requireContext) or has no view (viewLifecycleOwner), so
    // build only while the view exists.
    return LoadRequest.Builder(requireContext())
        .data(
            when (checkSide) {
                CheckSide.Front -> depositItemImages.frontUrl
                CheckSide.Back -> depositItemImages.backUrl
            }
        )
        .addEnsentaHeader(depositItemImages)
        .target(imageView)
        .lifecycle(viewLifecycleOwner)
        .listener(listener)
        // Disable Coil caching to avoid caching any images on device
        .memoryCachePolicy(CachePolicy.DISABLED)
        .diskCachePolicy(CachePolicy.DISABLED)
        .build()
}

/**
 * Adds the deposit item's single header name/value pair to each image request.
 */
fun LoadRequestBuilder.addEnsentaHeader(depositItemImages: DepositItemImages): LoadRequestBuilder {
    return addHeader(
        depositItemImages.header.first,
        depositItemImages.header.second
    )
}
