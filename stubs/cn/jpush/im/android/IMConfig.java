// Stand-in for JMessage's IMConfig (the vendor's IM SDK, never used here): the user's global
// no-disturb switch (1 = on) and the notification mode (0 none, 1 sound and vibration, 2 vibration,
// 3 sound, 4 silent).
package cn.jpush.im.android;

public final class IMConfig {
    static volatile int globalNoDisturb;
    static volatile int notificationFlag = 1;

    public static int getGlobalNoDisturb() {
        return globalNoDisturb;
    }

    public static int getNotificationFlag() {
        return notificationFlag;
    }
}
