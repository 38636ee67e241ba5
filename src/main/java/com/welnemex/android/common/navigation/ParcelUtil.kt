/*
 * Stores a single Parcelable in a Bundle under PARCELABLE_KEY and reads it back as a required or
 * optional value, including lazily from Fragment arguments.
 */
package com.welnemex.android.common.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

const val PARCELABLE_KEY = "KEY_PARCELABLE_BUNDLE_ARGS"

fun Parcelable.toBundle() = bundleOf(PARCELABLE_KEY to this)

inline fun <reified T: Parcelable>Bundle.toOptionalParcelable() = getParcelable<T>(PARCELABLE_KEY)

/**
 * Arguments are read on first access, so the Fragment must have them by then, and a missing value
 * throws.
 */
inline fun <reified Args: Parcelable> Fragment.parcelableArgs(): LazyValueHolder<Args> = LazyValueHolder {
    requireArguments().getParcelable<Args>(PARCELABLE_KEY)!!
}

inline fun <reified Args: Parcelable> Fragment.optionalParcelableArgs(): LazyValueHolder<Args?> = LazyValueHolder {
    requireArguments().getParcelable<Args>(PARCELABLE_KEY)
}

/**
 * Throws when nothing is stored under the key.
 */
fun <T>Bundle.deprecatedToParcelable(): T = (getParcelable<Parcelable>(PARCELABLE_KEY) as? T)!!

fun <T>Bundle.deprecatedToOptionalParcelable(): T? = getParcelable<Parcelable>(PARCELABLE_KEY) as T?

inline fun <reified T: Parcelable>Bundle.toParcelable() = getParcelable<T>(PARCELABLE_KEY)!!
