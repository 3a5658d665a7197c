package com.lorbetro.model.api;

import com.lorbetro.model.beans.d.TextMessage;
import com.lorbetro.model.beans.b.ReplyNotice;
import com.lorbetro.net.NetCallback;

import java.util.List;

/**
 * Callbacks here take bare values, not an-wrapped responses as in the other services.
 */
public interface ShoppingService {
    boolean isCartEmpty();

    void loadBalance(NetCallback<Double> cb);

    void loadSavedAddresses(NetCallback<List<TextMessage>> cb);


    /**
     * Returns nothing and takes no callback, unlike addToCart.
     */
    void removeFromCart(String productId);

    void loadAddresses(NetCallback<List<TextMessage>> cb);

    /**
     * 下单。
     *
     * @param msg 快递信息
     */
    void submitOrder(TextMessage msg, NetCallback<ReplyNotice> callback);

    void addToCart(String productId, NetCallback<ReplyNotice> cb);
}
