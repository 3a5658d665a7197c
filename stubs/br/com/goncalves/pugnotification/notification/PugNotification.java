// Stand-in for PugNotification (not on Maven Central), under the names the shrunk build calls:
// PugNotification.a(context).a() starts a Load, whose a() gives the Simple that posts it.
package br.com.goncalves.pugnotification.notification;

import android.content.Context;

public class PugNotification {

    private final Context context;

    private PugNotification(Context context) {
        this.context = context.getApplicationContext();
    }

    /** with(context) */
    public static PugNotification a(Context context) {
        return new PugNotification(context);
    }

    /** load() */
    public Load a() {
        return new Load(context);
    }
}
