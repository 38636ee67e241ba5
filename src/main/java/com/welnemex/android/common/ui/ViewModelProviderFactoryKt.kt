/*
 * Builds ViewModelProvider factories from lambdas, one plain and one that receives a
 * SavedStateHandle, so ViewModels can be constructed with arguments without reflection.
 */
package com.welnemex.android.common.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

fun viewModelFactory(create: () -> ViewModel) = object : ViewModelProvider.Factory {
    // Unchecked cast: the lambda's result is returned for any requested class.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}

/**
 * Use as placeholder for constructing ViewModels that need a SavedStateHandle
 * without using reflection.
 */
fun savedStateViewModelFactory(
    savedStateRegistryOwner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null,
    create: (SavedStateHandle) -> ViewModel
): ViewModelProvider.Factory = object : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultArgs) {
    // Ignores key and modelClass and passes only the registry-supplied handle to the lambda.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = create(handle) as T
}
