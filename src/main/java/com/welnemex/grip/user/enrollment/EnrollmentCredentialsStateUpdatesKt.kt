package com.welnemex.grip.user.enrollment
