package com.welnemex.android.settings.view.settingslist
