package com.welnemex.android.settings.view
