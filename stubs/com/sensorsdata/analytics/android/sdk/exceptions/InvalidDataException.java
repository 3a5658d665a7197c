// Stand-in for SensorsData's InvalidDataException (analytics SDK, not on Maven Central): thrown
// for an event that cannot be tracked.
package com.sensorsdata.analytics.android.sdk.exceptions;

public class InvalidDataException extends Exception {

    public InvalidDataException(String message) {
        super(message);
    }
}
