// Stand-in for MiPush's LoggerInterface (Xiaomi push SDK, not served).
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {

    void log(String content, Throwable t);

    void log(String content);
}
