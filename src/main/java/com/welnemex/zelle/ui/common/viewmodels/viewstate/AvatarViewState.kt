package com.welnemex.zelle.ui.common.viewmodels.viewstate
