/*
 * Chooses once, when the class loads, which SensorsData analytics endpoints and debug mode to use,
 * based on the network target in NetConfig.
 */
package com.lorbetro.config;

import com.lorbetro.net.NetConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public class SensorsDataConfig {
    public static SensorDataServer server;

    static {
        // Test and staging builds both report to the TEST set. A value not listed here leaves
        // server null, and a null currentServer makes the switch throw.
        switch (NetConfig.currentServer) {
            case TEST:
            case STAGING:
                server = SensorDataServer.TEST;
                break;
            case RELEASE:
                server = SensorDataServer.RELEASE;
                break;
        }
    }


    /**
     * Each constant bundles the event upload URL, the remote configuration URL and the SDK debug
     * mode that go with it.
     */
    public enum SensorDataServer {
        TEST("http://203.0.113.10:8106/sa?project=example_test",
                "http://203.0.113.10:8106/config/?project=example_test",
                SensorsDataAPI.DebugMode.DEBUG_AND_TRACK),

        RELEASE(
                "http://203.0.113.10:8106/sa?project=example_app",
                "http://203.0.113.10:8106/config/?project=example_app",
                SensorsDataAPI.DebugMode.DEBUG_OFF);

        public String serverUrl;
        public String configureUrl;
        public SensorsDataAPI.DebugMode debugMode;

        SensorDataServer(String serverUrl, String configureUrl, SensorsDataAPI.DebugMode debugMode) {
            this.serverUrl = serverUrl;
            this.configureUrl = configureUrl;
            this.debugMode = debugMode;
        }
    }
}
