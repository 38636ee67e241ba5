/*
 * Kodein UI bindings: ConnectivityManager comes from the bound Context's system service, and
 * IntentUtil is newly built on each lookup, since both bindings are providers.
 */
package com.welnemex.conversations.di

import android.content.Context
import android.net.ConnectivityManager
import com.welnemex.conversations.common.util.IntentUtil
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

fun uiModule() = Kodein.Module{

    bind<ConnectivityManager>() with provider { 
        instance<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    
    bind<IntentUtil>() with provider { 
        IntentUtil()
    }
    
}
