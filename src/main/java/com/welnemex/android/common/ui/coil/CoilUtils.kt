package com.welnemex.android.common.ui.coil

import androidx.fragment.app.Fragment
import android.widget.ImageView
import coil.request.LoadRequest

/**
 * Common-ui-level helpers for tying Coil requests to Fragment lifecycles
 */

fun Fragment.buildByteArrayLoadRequest(
    byteArray: ByteArray,
    imageView: ImageView
): LoadRequest =
    LoadRequest.Builder(requireContext())
        .data(byteArray)
        .target(imageView)
        .lifecycle(viewLifecycleOwner)
        .build()
