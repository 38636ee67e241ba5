package com.welnemex.android.transaction.presentation.images

internal enum class Side {
  FRONT,
  BACK
}
