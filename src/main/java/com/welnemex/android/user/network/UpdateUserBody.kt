/*
 * Wraps a UserVo so that UpdateUserBodySerializer can write it.
 */
package com.welnemex.android.user.network

import com.welnemex.android.user.model.UserVo

class UpdateUserBody(val user: UserVo)
