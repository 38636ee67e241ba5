/*
 * TypeReference subclass that gives Kodein Retrofit as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import org.kodein.di.TypeReference
import retrofit2.Retrofit

class BindRetrofitTypeRef : TypeReference<Retrofit>()
