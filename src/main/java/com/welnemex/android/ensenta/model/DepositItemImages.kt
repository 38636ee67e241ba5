/*
 * Front and back image URLs for a check, plus one header as a string pair.
 */
package com.welnemex.android.ensenta.model

data class DepositItemImages(
  val frontUrl: String,
  val backUrl: String,
  val header: Pair<String, String>
)
