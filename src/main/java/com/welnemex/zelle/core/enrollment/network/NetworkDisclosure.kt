package com.welnemex.zelle.core.enrollment.network

data class NetworkDisclosure(
    val disclosureId: String,
    val terms: String,
    val creationDate: String,
    val acceptanceDate: String? = null,
)
