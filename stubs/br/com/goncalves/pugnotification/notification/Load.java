// Stand-in for PugNotification's notification builder (not on Maven Central), under the names the
// shrunk build calls.
package br.com.goncalves.pugnotification.notification;

import android.app.PendingIntent;
import android.content.Context;

public class Load {

    final Context context;
    String title;
    String message;
    int smallIcon;
    int largeIcon;
    PendingIntent click;
    boolean autoCancel;
    int identifier;

    Load(Context context) {
        this.context = context;
    }

    /** title(String) */
    public Load a(String title) {
        // PugNotification's title() throws on a null or blank title; this stub keeps any value and
        // skips the library's like checks below.
        this.title = title;
        return this;
    }

    /** message(String) */
    public Load b(String message) {
        this.message = message;
        return this;
    }

    /** smallIcon(int) */
    public Load b(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /** largeIcon(int) */
    public Load c(int largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    /** click(PendingIntent) */
    public Load a(PendingIntent click) {
        this.click = click;
        return this;
    }

    /** autoCancel(boolean) */
    public Load a(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    /** identifier(int) */
    public Load a(int identifier) {
        this.identifier = identifier;
        return this;
    }

    /** simple() */
    public Simple a() {
        return new Simple(this);
    }
}
