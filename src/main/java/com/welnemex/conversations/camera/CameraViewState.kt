/*
 * Camera screen state, holding the taken photo or None when there is none.
 */
package com.welnemex.conversations.camera

import arrow.core.None
import arrow.core.Option

internal data class CameraViewState(
    val photo: Option<Photo> = None
)
