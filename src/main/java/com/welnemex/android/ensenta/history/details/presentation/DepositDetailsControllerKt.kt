package com.welnemex.android.ensenta.history.details.presentation
