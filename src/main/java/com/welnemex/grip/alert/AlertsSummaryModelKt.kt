package com.welnemex.grip.alert
