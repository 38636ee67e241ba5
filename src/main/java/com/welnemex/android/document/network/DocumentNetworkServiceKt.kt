package com.welnemex.android.document.network
