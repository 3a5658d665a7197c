/*
 * Unchecked exception with a fixed message saying that an Activity Context leaks memory and an
 * Application one should be used.
 */
package com.lorbetro.exception;

public class ActivityContextException extends RuntimeException {
    public ActivityContextException() {
        super("使用Activity Context会导致内存泄漏,用Application的傻逼");
    }
}
