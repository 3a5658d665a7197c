/*
 * Declares cart, balance, address and order operations. Callbacks carry plain values instead of
 * retrofit Responses, while isCartEmpty and removeFromCart return directly with no callback.
 */
package com.lorbetro.model.api;

import com.lorbetro.model.beans.d.TextMessage;
import com.lorbetro.model.beans.b.ReplyNotice;
import com.lorbetro.net.DefaultSubscriber;

import java.util.List;

public interface ShoppingService {
    boolean isCartEmpty();

    void loadBalance(DefaultSubscriber<Double> cb);

    void loadSavedAddresses(DefaultSubscriber<List<TextMessage>> cb);


    void removeFromCart(String productId);

    void loadAddresses(DefaultSubscriber<List<TextMessage>> cb);

    /**
     * 下单。
     *
     * @param msg 快递信息
     */
    void submitOrder(TextMessage msg, DefaultSubscriber<ReplyNotice> callback);

    void addToCart(String productId, DefaultSubscriber<ReplyNotice> cb);
}
