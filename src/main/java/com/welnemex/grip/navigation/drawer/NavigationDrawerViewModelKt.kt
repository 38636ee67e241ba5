package com.welnemex.grip.navigation.drawer
