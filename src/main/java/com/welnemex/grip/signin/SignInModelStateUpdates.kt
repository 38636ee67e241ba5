package com.welnemex.grip.signin
