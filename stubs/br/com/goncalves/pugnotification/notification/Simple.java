// Stand-in for PugNotification's plain notification style (not on Maven Central), under the names
// the shrunk build calls: a() builds the notification and posts it through NotificationManager.
package br.com.goncalves.pugnotification.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public class Simple {

    private static final String CHANNEL_ID = "pugnotification";

    private final Load load;

    Simple(Load load) {
        this.load = load;
    }

    /** build() */
    public void a() {
        Context context = load.context;
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This stub registers its own channel on Android 8 and later, while PugNotification
            // builds its notification without one.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(load.title)
                .setContentText(load.message)
                .setSmallIcon(load.smallIcon)
                .setContentIntent(load.click)
                .setAutoCancel(load.autoCancel);
        if (load.largeIcon != 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), load.largeIcon));
        }
        manager.notify(load.identifier, builder.build());
    }
}
