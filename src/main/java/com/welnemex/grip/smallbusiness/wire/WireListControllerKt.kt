package com.welnemex.grip.smallbusiness.wire
