package com.lorbetro.net;

/**
 * The later version's name for a DefaultSubscriber: the answer comes to onResponse.
 */
public abstract class ResponseCallback<T> extends DefaultSubscriber<T> {
}
