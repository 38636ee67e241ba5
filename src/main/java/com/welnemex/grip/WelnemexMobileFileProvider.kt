/*
 * Subclasses AndroidX FileProvider unchanged, giving the app its own provider class.
 */
package com.welnemex.grip

import androidx.core.content.FileProvider

class WelnemexMobileFileProvider : FileProvider()
