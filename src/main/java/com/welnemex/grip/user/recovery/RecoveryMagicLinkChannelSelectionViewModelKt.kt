package com.welnemex.grip.user.recovery
