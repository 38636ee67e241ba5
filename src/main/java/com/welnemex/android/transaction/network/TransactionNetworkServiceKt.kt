package com.welnemex.android.transaction.network
