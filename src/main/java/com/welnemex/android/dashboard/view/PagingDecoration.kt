package com.welnemex.android.dashboard.view
