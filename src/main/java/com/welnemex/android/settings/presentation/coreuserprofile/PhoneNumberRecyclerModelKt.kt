package com.welnemex.android.settings.presentation.coreuserprofile
