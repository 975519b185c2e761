/*
 * Sits between reselling screens and ResellingRepository and adds login checks. It implements
 * LoginEntity by delegating to the injected MainLoginEntity. safeStart subscribes once to an item
 * fetch and starts login. release disposes that subscription and re-arms safeStart. Calls that
 * need a user read the current login state first: most of them return a one-value NEED_LOGIN or
 * NOT_LOGGED error when logged out, while sendMessage throws instead.
 */
package com.caldavia.android_builder.modules.reselling.newStruct.interactors

import com.caldavia.android_builder.di.ActivityScoped
import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.modules.login.bussiness.LoginEntity
import com.caldavia.android_builder.modules.login.bussiness.LoginPayload
import com.caldavia.android_builder.modules.login.bussiness.MainLoginEntity
import com.caldavia.android_builder.modules.login.bussiness.RequestChangePwdCodePayload
import com.caldavia.android_builder.modules.login.pojos.AppUser
import com.caldavia.android_builder.modules.login.pojos.LogInErr
import com.caldavia.android_builder.modules.login.pojos.RequestPwdRecoveryCodeErr
import com.caldavia.android_builder.modules.login.pojos.UserCredentials
import com.caldavia.android_builder.modules.reselling.dataSource.ResellingRepository
import com.caldavia.android_builder.modules.reselling.pojos.ResellingItem
import com.caldavia.android_builder.utils.PayloadCallManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.annotation.CheckReturnValue
import javax.inject.Inject

@ActivityScoped
class ResellingInteractor @Inject constructor(
    private val loginEntity: MainLoginEntity,
    private val repository: ResellingRepository

): LoginEntity by loginEntity {

    /**
     * Makes safeStart run its body once until release resets the flag, so repeated starts neither
     * resubscribe nor restart login.
     */
    private var mStartCalled = false
    /**
     * clear, unlike dispose, leaves the container usable, so a later safeStart can add a new
     * subscription after release.
     */
    private val mCompositeDisposable = CompositeDisposable()

    @CheckReturnValue
    fun getPublishingStateList(): Observable<List<OP<AppUser, PublishItemError>>> {
        return repository.getPublishingStateList()
    }

    override fun safeStart() {
        if (!mStartCalled) {
            mStartCalled = true
            // The fetch emissions are ignored here. The subscription is stored only so that
            // release can dispose it.
            mCompositeDisposable.add(repository.fetchItems().subscribe())
            loginEntity.safeStart()
        }
    }

    fun release() {
        mCompositeDisposable.clear()
        mStartCalled = false
    }

    /**
     * Throws unless the last login value is DT.Ok. The callers check isLoggedNow first, but that
     * is a separate read from this one.
     */
    private fun getUser(): AppUser {
        val loginState = loginEntity.login.getLastValue()
        if (loginState is DT.Ok) {
            return loginState.data
        } else {
            throw RuntimeException()
        }
    }

    @CheckReturnValue
    fun refreshItems(): Observable<OP<List<ResellingItem>, FetchItemsError>> {
        return repository.fetchItems()
    }

    @CheckReturnValue
    fun itemsList(): Observable<DT<List<ResellingItem>, FetchItemsError>> {
        return repository.items()
    }

    @CheckReturnValue
    fun publishItem(newItem: ResellingItem): Observable<OP<ResellingItem, PublishItemError>> {
        if (!loginEntity.isLoggedNow()) {
            // Emits one error value and never touches the repository.
            return Observable.just(OP.Error(PublishItemError.NEED_LOGIN))
        }
        return repository.publishItem(newItem, getUser())
    }


    @CheckReturnValue
    fun getSellerData(itemId: Int): Observable<OP<AppUser, GetUserDataError>> {
        return repository.getSellerData(itemId)
    }

    @CheckReturnValue
    fun refreshChatsContext(): Observable<DT<List<ChatContext>, GetChatsContextError>> {
        val loginState = loginEntity.login.getLastValue()

        // The type check also smart-casts loginState, so its id can be read below without calling
        // getUser.
        if (loginState !is DT.Ok) {
            return Observable.just(DT.Error(GetChatsContextError.NOT_LOGGED))
        }

        return repository.refreshChatsContext(loginState.data.id)
    }

    @CheckReturnValue
    fun chatsContext(): Observable<DT<List<ChatContext>, GetChatsContextError>> {
        // Like refreshChatsContext, this emits NOT_LOGGED when not logged in instead of throwing
        // through getUser.
        val loginState = loginEntity.login.getLastValue()
        if (loginState !is DT.Ok) {
            return Observable.just(DT.Error(GetChatsContextError.NOT_LOGGED))
        }
        return repository.chatsContexts(loginState.data.id)
    }

    @CheckReturnValue
    fun listChatMessages(interlocutorId: Int): Observable<DT<List<ResellingChatMessage>, GetChatsMessagesError>> {
        if (!loginEntity.isLoggedNow()) {
            return Observable.just(DT.Error(GetChatsMessagesError.NOT_LOGGED))
        }
        // Passes the current user's id together with the other party's id, so the repository sees
        // the conversation from this user's side.
        return repository.listChatMessages(getUser().id, interlocutorId)
    }

    @CheckReturnValue
    fun sendMessage(receiverUserId: Int, message: ResellingChatMessage) {
        // Throws rather than emitting an error, because this method has no stream to carry one.
        if (!loginEntity.isLoggedNow()) {
            throw RuntimeException("Not logged")
        }
        repository.sendMessage(receiverUserId, message)
    }

}
