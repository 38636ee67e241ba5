package com.welnemex.grip

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * Application-wide Glide module.
 */
@GlideModule
class WelnemexMobileGlideModule : AppGlideModule()
