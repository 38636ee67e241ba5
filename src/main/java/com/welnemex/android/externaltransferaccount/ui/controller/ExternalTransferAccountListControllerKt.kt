package com.welnemex.android.externaltransferaccount.ui.controller
