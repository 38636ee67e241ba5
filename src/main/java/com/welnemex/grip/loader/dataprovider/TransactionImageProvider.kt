/*
 * Reads one stored transaction image by the id given at construction and pairs it with the current
 * user's id for a DataProvidedLoader. Both reads call the injected DAOs directly on the calling
 * thread, with no coroutine wrapper.
 */
package com.welnemex.grip.loader.dataprovider

import arrow.core.Option
import com.welnemex.android.transaction.model.TransactionImage
import com.welnemex.android.transaction.persistence.TransactionImageDao
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.grip.GripApplication
import com.welnemex.grip.loader.DataProvidedLoader
import javax.inject.Inject

class TransactionImageProvider(
    private val imageId: String
) : DataProvidedLoader.DataProvider<TransactionImageProvider.TransactionImageWithUserId> {

    /**
     * Carries the image as an Option, so a missing row shows up as None and not as null.
     */
    data class TransactionImageWithUserId(
        val image: Option<TransactionImage>,
        val userId: String
    )

    init {
        GripApplication.getInjectableComponent().inject(this)
    }

    @Inject lateinit var transactionImageDao: TransactionImageDao
    @Inject lateinit var userDao: UserDao

    override fun provideData(): TransactionImageWithUserId {
        // Option.fromNullable turns a null DAO result into None, and the user id is read in the
        // same call.
        return TransactionImageWithUserId(
            Option.fromNullable(transactionImageDao.readTransactionImageByWelnemexId(imageId)),
            userDao.requireCurrentUserWelnemexId())
    }
}
