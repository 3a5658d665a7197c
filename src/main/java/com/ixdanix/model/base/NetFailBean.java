/*
 * Carries one message string, with a getter and no setter.
 */
package com.ixdanix.model.base;

/** The body of a failed request: the message the server gives. */
public class NetFailBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
