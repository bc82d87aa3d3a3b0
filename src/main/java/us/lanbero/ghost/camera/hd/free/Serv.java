/*
 * Posts one store notification each time the service is started, choosing at random between two
 * sets of title and text. Both variants open the same store search through a PendingIntent and use
 * notification id 0, so a new post replaces the previous one. The service allows no binding and
 * does no other work.
 */
package us.lanbero.ghost.camera.hd.free;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import java.util.Random;

public class Serv extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("NewApi")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent i = null;

        try {

            i = new Intent(Intent.ACTION_VIEW);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(Uri.parse("market://search?q=pub:Sample Studio"));

            // nextBoolean gives each text variant an even chance; the two branches differ only in
            // their title and message.
            if (new Random().nextBoolean()) {
                NotificationManager NM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                Notification notify = new Notification(android.R.drawable.stat_notify_more, "", System.currentTimeMillis());

                // Open the store search when the notification is touched
                PendingIntent pending = PendingIntent.getActivity(getApplicationContext(), 0, i, 0);
                notify.setLatestEventInfo(getApplicationContext(), "Check the best new apps!", "Want to see new apps on Google Play?", pending);

                // AUTO_CANCEL removes the notification once it is touched, and INSISTENT repeats
                // its sound until it is cancelled or the notification window is opened.
                notify.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
                NM.notify(0, notify);
            } else {
                NotificationManager NM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                Notification notify = new Notification(android.R.drawable.stat_notify_more, "", System.currentTimeMillis());

                // Open the store search when the notification is touched
                PendingIntent pending = PendingIntent.getActivity(getApplicationContext(), 0, i, 0);
                notify.setLatestEventInfo(getApplicationContext(), "New apps on Google Play!", "Check the best apps for Android!", pending);

                notify.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
                NM.notify(0, notify);
            }
        } catch (Exception e) {
        }

        // Returns the default start mode of Service; any failure above is swallowed, so the start
        // still completes.
        return super.onStartCommand(intent, flags, startId);
    }

}
