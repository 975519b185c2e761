/*
 * Activity-scoped ResellingRepository that Dagger can build with no dependencies, because its only
 * constructor takes no arguments and is marked @Inject. Its methods cover catalog items, item
 * publishing, seller data, chat contexts and chat messages. Each returns an RxJava Observable
 * whose element type combines OP or DT with a result type and one of the error enums from the
 * interactors package.
 */
package com.caldavia.android_builder.modules.reselling.dataSource;

import com.caldavia.android_builder.di.ActivityScoped;
import com.caldavia.android_builder.modules.global.DT;
import com.caldavia.android_builder.modules.global.OP;
import com.caldavia.android_builder.modules.login.pojos.AppUser;
import com.caldavia.android_builder.modules.reselling.newStruct.interactors.ChatContext;
import com.caldavia.android_builder.modules.reselling.newStruct.interactors.FetchItemsError;
import com.caldavia.android_builder.modules.reselling.newStruct.interactors.GetChatsContextError;
import com.caldavia.android_builder.modules.reselling.newStruct.interactors.GetChatsMessagesError;
import com.caldavia.android_builder.modules.reselling.newStruct.interactors.GetUserDataError;
import com.caldavia.android_builder.modules.reselling.newStruct.interactors.PublishItemError;
import com.caldavia.android_builder.modules.reselling.newStruct.interactors.ResellingChatMessage;
import com.caldavia.android_builder.modules.reselling.pojos.ResellingItem;
import com.caldavia.android_builder.utils.MethodNotImplementedException;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@ActivityScoped
public class MainResellingRepository implements ResellingRepository {


    @Inject
    public MainResellingRepository(){
    }

    @NotNull
    @Override
    public Observable<List<OP<AppUser, PublishItemError>>> getPublishingStateList() {
        throw new MethodNotImplementedException();
    }

    @NotNull
    @Override
    public Observable<OP<List<ResellingItem>, FetchItemsError>> fetchItems() {
        throw new MethodNotImplementedException();
    }

    @NotNull
    @Override
    public Observable<DT<List<ResellingItem>, FetchItemsError>> items() {
        throw new MethodNotImplementedException();
    }

    @NotNull
    @Override
    public Observable<OP<ResellingItem, PublishItemError>> publishItem(@NotNull ResellingItem item, @NotNull AppUser appUser) {
        throw new MethodNotImplementedException();
    }

    @NotNull
    @Override
    public Observable<OP<AppUser, GetUserDataError>> getSellerData(int sellerId) {
        throw new MethodNotImplementedException();
    }

    @NotNull
    @Override
    public Observable<DT<List<ChatContext>, GetChatsContextError>> chatsContexts(int userId) {
        throw new MethodNotImplementedException();
    }

    @NotNull
    @Override
    public Observable<DT<List<ChatContext>, GetChatsContextError>> refreshChatsContext(int userId) {
        throw new MethodNotImplementedException();
    }

    @NotNull
    @Override
    public Observable<DT<List<ResellingChatMessage>, GetChatsMessagesError>> listChatMessages(int chatId, int offset) {
        throw new MethodNotImplementedException();
    }

    @Override
    public void sendMessage(int chatId, @NotNull ResellingChatMessage msg) {
    }
}
