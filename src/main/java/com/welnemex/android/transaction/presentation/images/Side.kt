/*
 * Two values that name a front side or a back side.
 */
package com.welnemex.android.transaction.presentation.images

enum class Side {
  FRONT,
  BACK
}
