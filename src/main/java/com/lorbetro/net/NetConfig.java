/*
 * Picks the server environment from the one currentServer constant. The static block copies the
 * matching site address into baseUrl. The Server enum holds each environment's API host, which
 * buildApiUrl turns into a versioned base URL for Retrofit.
 */
package com.lorbetro.net;

public class NetConfig {

    public final static Server currentServer = Server.RELEASE;        //更改此配置以切换服务器环境
    public static String baseUrl;
    
    static {
        switch (currentServer) {
            case TEST:
                baseUrl = "https://test.staging-site.example";
                break;
            case RELEASE:
                baseUrl = "https://www.product-site.example";
                break;
            case STAGING:
                baseUrl = "https://www.staging-site.example";
                break;
        }
    }

    public enum Server {
        TEST("http://api.test.staging-site.example:8080"),
        STAGING("https://api.staging-site.example"),
        RELEASE("https://apiv2.product-site.example");

        public final String host;

        Server(String mHost) {
            host = mHost;
        }
    }

    /**
     * 获取API url ，当前使用V2版本
     */
    public static String getApiUrl() {
        return buildApiUrl(currentServer, 2);
    }

    /**
     * 构造API url
     *
     * @param server  服务器环境
     * @param version API版本
     */
    public static String buildApiUrl(Server server, int version) {
        return String.format("%s/v%d/", System.getProperty("lorbetro.api.host", server.host), version);
    }

}
