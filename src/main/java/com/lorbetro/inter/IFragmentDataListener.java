/*
 * A single no-argument callback that implementers provide to receive a transfer-message
 * notification.
 */
package com.lorbetro.inter;

public interface IFragmentDataListener {
    public void transferMessage();
}
