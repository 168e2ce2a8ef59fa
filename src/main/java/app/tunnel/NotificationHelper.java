package app.tunnel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.wireguard.android.backend.GoBackend;

import system.ContextUtils;

public final class NotificationHelper {

    public static NotificationHelper instance;

    public final Context context;
    public final GoBackend backend;
    public final TunnelPatterns listener;
    public final long intervalMillis;
    public PendingIntent pendingIntent;

    public NotificationHelper(Context context,
                              GoBackend backend,
                              TunnelPatterns listener,
                              long intervalMillis) {
        // Holds the application context, so the helper does not keep an activity or service
        // context alive.
        this.context = context.getApplicationContext();
        this.backend = backend;
        this.listener = listener;
        this.intervalMillis = intervalMillis;
    }

    public void showNotification(String title, String message) {

        // When the activity can be started, it is brought to the front with the stale_tunnel extra
        // and no notification is posted.
        if (ContextUtils.canStartActivity(context)) {
            Intent i = new Intent();
            i.setClassName(context.getPackageName(),
                    "com.dranenor.android.activity.MainActivity");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                       Intent.FLAG_ACTIVITY_CLEAR_TOP |
                       Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.putExtra("stale_tunnel", true);
            context.startActivity(i);
            return;
        }

        // --- Fallback: heads‑up notification -------------------------------
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26, so on older versions this step is skipped.
            NotificationChannel ch = new NotificationChannel(
                    "ads_timer_channel",
                    "Ads Timer Alerts",
                    NotificationManager.IMPORTANCE_HIGH);
            NotificationManager nm = context.getSystemService(NotificationManager.class);
            if (nm != null) nm.createNotificationChannel(ch);
        }

        Intent launch = new Intent();
        launch.setClassName(context.getPackageName(),
                "com.dranenor.android.activity.MainActivity");
        // FLAG_IMMUTABLE is required when targeting API 31 and up. With request code 0 and
        // UPDATE_CURRENT, repeated calls reuse one PendingIntent.
        PendingIntent pi = PendingIntent.getActivity(
                context, 0, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder b = new NotificationCompat.Builder(context, "ads_timer_channel");
        b.setSmallIcon(context.getApplicationInfo().icon);
        b.setContentTitle(title);
        b.setContentText(message);
        b.setPriority(NotificationCompat.PRIORITY_HIGH);
        b.setContentIntent(pi);
        b.setAutoCancel(true);

        Notification n = b.build();

        NotificationManager nm = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 2001 makes each call replace the previous notification instead of adding
        // another.
        if (nm != null) nm.notify(2001, n);
    }
}
