/*
 * Single risk factor that pairs a text description with a rejected flag.
 */
package com.welnemex.android.ensenta.model

data class BatchItemRiskFactor(val rejected: Boolean, val description: String)
