/*
 * Keeps reselling data in plain collections for one activity scope. Each change to itemsList is
 * followed by pushing a fresh unmodifiable copy into the items subject, so subscribers see each
 * snapshot and a late subscriber gets the latest. publishItem records the seller under the new
 * item's index for getSellerData, and sendMessage files messages by receiver id for
 * listChatMessages. Every Observable-returning method except items answers with Observable.just,
 * which emits one value and completes.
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

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * In-memory repository: a few sample items, the items published in this activity, and the messages
 * sent in it. An item's id is its position in the list; sample items have no known seller.
 */
@ActivityScoped
public class MockResellingRepository implements ResellingRepository {

    /**
     * Source of truth; the subject only receives copies, so later adds do not change snapshots
     * already emitted.
     */
    private final List<ResellingItem> itemsList = new ArrayList<>();
    /**
     * Keyed by the item's index at publish time; the sample items at 0 to 2 have no entry.
     */
    private final Map<Integer, AppUser> sellers = new HashMap<>();
    /**
     * Keyed by receiver id alone, so all messages sent to one user share a single list whatever
     * the sender.
     */
    private final Map<Integer, List<ResellingChatMessage>> messages = new HashMap<>();
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so items starts with the
     * three samples before any fetch.
     */
    private final BehaviorSubject<DT<List<ResellingItem>, FetchItemsError>> items;

    @Inject
    public MockResellingRepository() {
        // Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000. The long literal keeps this and
        // the multiples below in long arithmetic.
        long day = 24L * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        // The three samples are dated 3, 10 and 1 days before now.
        itemsList.add(new ResellingItem("Bicicleta de montaña", "Ruedas de 26 pulgadas, poco uso.", 120.0, null, new ArrayList<>(), new Date(now - 3 * day)));
        itemsList.add(new ResellingItem("Mesa de madera", "Mesa de comedor para seis personas.", 80.0, null, new ArrayList<>(), new Date(now - 10 * day)));
        itemsList.add(new ResellingItem("Libros de texto", "Lote de libros de primaria.", 15.5, null, new ArrayList<>(), new Date(now - day)));
        items = BehaviorSubject.createDefault(new DT.Ok<>(Collections.unmodifiableList(new ArrayList<>(itemsList))));
    }

    @NotNull
    @Override
    public Observable<List<OP<AppUser, PublishItemError>>> getPublishingStateList() {
        // Publishing completes at once in memory, so nothing is ever in progress.
        return Observable.just(Collections.emptyList());
    }

    @NotNull
    @Override
    public Observable<OP<List<ResellingItem>, FetchItemsError>> fetchItems() {
        // Also pushes the current list into items, so items subscribers see the fetch too.
        List<ResellingItem> copy = Collections.unmodifiableList(new ArrayList<>(itemsList));
        items.onNext(new DT.Ok<>(copy));
        return Observable.just(new OP.Success<>(copy));
    }

    @NotNull
    @Override
    public Observable<DT<List<ResellingItem>, FetchItemsError>> items() {
        return items;
    }

    @NotNull
    @Override
    public Observable<OP<ResellingItem, PublishItemError>> publishItem(@NotNull ResellingItem item, @NotNull AppUser appUser) {
        // The new item's index is the current size, so the key is taken before add; with the three
        // samples, the first published item gets 3.
        sellers.put(itemsList.size(), appUser);
        itemsList.add(item);
        items.onNext(new DT.Ok<>(Collections.unmodifiableList(new ArrayList<>(itemsList))));
        return Observable.just(new OP.Success<>(item));
    }

    @NotNull
    @Override
    public Observable<OP<AppUser, GetUserDataError>> getSellerData(int sellerId) {
        AppUser seller = sellers.get(sellerId);
        if (seller == null) {
            // Also reached for the sample items 0 to 2, which were never published.
            return Observable.just(new OP.Error<>(GetUserDataError.UNEXSITING_ACCOUNT));
        }
        return Observable.just(new OP.Success<>(seller));
    }

    @NotNull
    @Override
    public Observable<DT<List<ChatContext>, GetChatsContextError>> chatsContexts(int userId) {
        // No chats are kept, so this and refreshChatsContext always answer an empty list.
        return Observable.just(new DT.Ok<>(Collections.emptyList()));
    }

    @NotNull
    @Override
    public Observable<DT<List<ChatContext>, GetChatsContextError>> refreshChatsContext(int userId) {
        return chatsContexts(userId);
    }

    @NotNull
    @Override
    public Observable<DT<List<ResellingChatMessage>, GetChatsMessagesError>> listChatMessages(int userId, int interlocutorId) {
        // userId is not used; the list is the one kept for interlocutorId as receiver, returned as
        // a copy so callers cannot add to the stored chat.
        List<ResellingChatMessage> chat = messages.get(interlocutorId);
        return Observable.just(new DT.Ok<>(chat == null ? Collections.emptyList() : new ArrayList<>(chat)));
    }

    @Override
    public void sendMessage(int receiverUserId, @NotNull ResellingChatMessage msg) {
        List<ResellingChatMessage> chat = messages.get(receiverUserId);
        // The first message to a receiver creates its list.
        if (chat == null) {
            chat = new ArrayList<>();
            messages.put(receiverUserId, chat);
        }
        chat.add(msg);
    }
}
