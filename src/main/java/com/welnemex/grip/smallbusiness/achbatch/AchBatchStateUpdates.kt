package com.welnemex.grip.smallbusiness.achbatch
