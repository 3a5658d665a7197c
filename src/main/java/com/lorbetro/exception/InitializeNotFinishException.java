/*
 * Unchecked exception signalling that required initialization has not completed, with optional
 * message.
 */
package com.lorbetro.exception;

/**
 * Directions：初始化没有完成的异常
 *
 */

public class InitializeNotFinishException extends RuntimeException {
    public InitializeNotFinishException() {
    }

    public InitializeNotFinishException(String message) {
        super(message);
    }
}
