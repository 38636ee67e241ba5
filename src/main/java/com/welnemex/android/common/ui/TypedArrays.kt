package com.welnemex.android.common.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import androidx.appcompat.content.res.AppCompatResources

/**
 * Get a resource id from this attrs at the given index.
 *
 * @param index The desired attribute index.
 * @return The resource id or null if the attribute is not defined or not a resource.
 */
public fun TypedArray.getResourceId(index: Int): Int? {
  // This calls the platform two-argument TypedArray.getResourceId, not this extension, so there is
  // no recursion. The -1 default is what comes back when the attribute has no resource, and it
  // becomes null below.
  val id = getResourceId(index, -1)
  // An attribute explicitly set to -1 cannot be told apart from an undefined one.
  return if (id == -1) null else id
}

/**
 * Retrieve the ColorStateList for a particular attribute index.
 *
 * Unlike
 * {TypedArray#getColorStateList(Int)}, which throws an exception if the ColorStateList is not
 * found, this may return null.
 */
@SuppressLint("RestrictedApi")
public fun TypedArray.getColorStateList(context: Context, index: Int): ColorStateList? =
    getResourceId(index)?.let { id ->
      AppCompatResources.getColorStateList(context, id)
      // if AppCompatResources fails to parse a color state list, it will return null.
    }
