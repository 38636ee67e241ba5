/*
 * Gives Kodein the Retrofit type through this TypeReference subclass's generic supertype.
 */
package com.welnemex.zelle.ui.di

import org.kodein.di.TypeReference

import retrofit2.Retrofit

class RetrofitRef : TypeReference<Retrofit>()
