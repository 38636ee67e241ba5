/*
 * Fetches a ViewModelProvider.Factory from a Kodein container through its direct API. Each
 * function selects its binding by a different tag: "AppQualifier", "FlowQualifier" or
 * "StepQualifier".
 */
package com.welnemex.zelle.ui.common.extensions

import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

fun appViewModelFactory(kodein: Kodein): ViewModelProvider.Factory {
    // The TypeReference gives Kodein the factory type, and the string is the binding tag. The
    // lookup throws if no factory is bound under that tag.
    return kodein.direct.dkodein.Instance(
        TT(object : TypeReference<ViewModelProvider.Factory>() {}),
        "AppQualifier"
    )
}

fun flowViewModelFactory(kodein: Kodein): ViewModelProvider.Factory {
    return kodein.direct.dkodein.Instance(
        TT(object : TypeReference<ViewModelProvider.Factory>() {}),
        "FlowQualifier"
    )
}

fun stepViewModelFactory(kodein: Kodein): ViewModelProvider.Factory {
    return kodein.direct.dkodein.Instance(
        TT(object : TypeReference<ViewModelProvider.Factory>() {}),
        "StepQualifier"
    )
}
