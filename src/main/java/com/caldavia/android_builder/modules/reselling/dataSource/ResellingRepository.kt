/*
 * Declares the data source for resold items, item publishing, seller lookup and user-to-user
 * chats. Every method except sendMessage returns an Observable whose values are DT or OP, each
 * paired with a matching error type. ResellingInteractor is the caller shown here: it adds the
 * login checks and supplies the user ids and AppUser these methods take.
 */
package com.caldavia.android_builder.modules.reselling.dataSource

import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.modules.login.pojos.AppUser
import com.caldavia.android_builder.modules.reselling.newStruct.interactors.ChatContext
import com.caldavia.android_builder.modules.reselling.newStruct.interactors.FetchItemsError
import com.caldavia.android_builder.modules.reselling.newStruct.interactors.GetChatsContextError
import com.caldavia.android_builder.modules.reselling.newStruct.interactors.GetChatsMessagesError
import com.caldavia.android_builder.modules.reselling.newStruct.interactors.GetUserDataError
import com.caldavia.android_builder.modules.reselling.newStruct.interactors.PublishItemError
import com.caldavia.android_builder.modules.reselling.newStruct.interactors.ResellingChatMessage
import com.caldavia.android_builder.modules.reselling.pojos.ResellingItem
import io.reactivex.Observable
import javax.annotation.CheckReturnValue

interface ResellingRepository {
    /**
     * items gives a DT stream and fetchItems an OP stream of the same list. The interactor
     * subscribes to fetchItems in safeStart, and ResellingUITranslator consumes the DT form.
     */
    @CheckReturnValue
    fun items(): Observable<DT<List<ResellingItem>, FetchItemsError>>

    @CheckReturnValue
    fun fetchItems(): Observable<OP<List<ResellingItem>, FetchItemsError>>

    /**
     * Gives one OP entry per AppUser rather than a single state.
     */
    @CheckReturnValue
    fun getPublishingStateList(): Observable<List<OP<AppUser, PublishItemError>>>

    /**
     * The interactor passes the logged-in AppUser here and only calls this after its login check
     * passes.
     */
    @CheckReturnValue
    fun publishItem(newItem: ResellingItem, appUser: AppUser): Observable<OP<ResellingItem, PublishItemError>>

    @CheckReturnValue
    fun getSellerData(itemId: Int): Observable<OP<AppUser, GetUserDataError>>

    /**
     * chatsContexts and refreshChatsContext take the same userId and return the same type. The
     * interactor takes that id from the current login state.
     */
    @CheckReturnValue
    fun chatsContexts(userId: Int): Observable<DT<List<ChatContext>, GetChatsContextError>>

    @CheckReturnValue
    fun refreshChatsContext(userId: Int): Observable<DT<List<ChatContext>, GetChatsContextError>>

    @CheckReturnValue
    fun listChatMessages(userId: Int, interlocutorId: Int): Observable<DT<List<ResellingChatMessage>, GetChatsMessagesError>>

    /**
     * Returns nothing and carries no CheckReturnValue, so no result or error reaches the caller
     * through this call.
     */
    fun sendMessage(receiverUserId: Int, message: ResellingChatMessage)
}
