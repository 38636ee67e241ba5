/*
 * Integer point whose isValid is false if either coordinate is zero, e.g. (0, 5).
 */
package com.welnemex.android.merchant.model

data class PointVo(val latitudeE6: Int, val longitudeE6: Int) {
    val isValid: Boolean get() = latitudeE6 != 0 && longitudeE6 != 0
}
