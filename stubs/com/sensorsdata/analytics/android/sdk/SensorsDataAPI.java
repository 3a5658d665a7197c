// Stand-in for SensorsData's SensorsDataAPI (analytics SDK, not on Maven Central). Nothing is
// sent; track only checks the event name, as events with a bad name are refused.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.exceptions.InvalidDataException;

import org.json.JSONObject;

import java.util.regex.Pattern;

public class SensorsDataAPI {

    public enum DebugMode {
        DEBUG_OFF,
        DEBUG_AND_TRACK
    }

    private static final Pattern EVENT_NAME = Pattern.compile("[a-zA-Z_$][a-zA-Z0-9_$]{0,99}");
    private static SensorsDataAPI instance;

    private SensorsDataAPI() {
    }

    public static synchronized SensorsDataAPI sharedInstance(Context context, String serverUrl,
                                                            String configureUrl, DebugMode debugMode) {
        if (instance == null) {
            instance = new SensorsDataAPI();
        }
        return instance;
    }

    /**
     * The instance made by the four-argument form; a fresh one if that has not run.
     */
    public static synchronized SensorsDataAPI sharedInstance(Context context) {
        if (instance == null) {
            instance = new SensorsDataAPI();
        }
        return instance;
    }

    public void track(String eventName) throws InvalidDataException {
        if (eventName == null || !EVENT_NAME.matcher(eventName).matches()) {
            throw new InvalidDataException("invalid event name: " + eventName);
        }
    }

    /**
     * The event with its properties: checked like track(eventName), the properties go nowhere.
     */
    public void track(String eventName, JSONObject properties) throws InvalidDataException {
        track(eventName);
    }

    /**
     * Called after tracking (obfuscated name); nothing is queued, so there is nothing to send.
     */
    public void k() {
    }
}
