package com.welnemex.android.settings.presentation.phone
