package com.welnemex.android.dashboard.presentation.pluginframework
