/*
 * Address parts and a map point, each an Arrow Option, so any may be absent.
 */
package com.welnemex.android.merchant.model

import arrow.core.Option

data class Location(
    val streetAddress: Option<String>,
    val crossStreet: Option<String>,
    val city: Option<String>,
    val state: Option<String>,
    val zip: Option<String>,
    val point: Option<PointVo>
)
