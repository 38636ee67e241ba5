/*
 * Stores conversations abilities, offering a synchronous read, an RxJava Flowable for observing
 * them, and an update method.
 */
package com.welnemex.android.institution.persistence

import com.welnemex.android.institution.model.ConversationsAbilities
import io.reactivex.Flowable

public interface ConversationsAbilitiesDao {
    public val conversationsAbilitiesSync: ConversationsAbilities
    public fun observeConversationsAbilities(): Flowable<ConversationsAbilities>
    public fun updateConversationsAbilities(abilities: ConversationsAbilities)
}
