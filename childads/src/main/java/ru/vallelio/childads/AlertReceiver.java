/*
 * Each broadcast turns into one status-bar notification; a PendingIntent wrapping an explicit
 * SlidingMenuActivity intent is built first and attached as the tap action.
 */
package ru.vallelio.childads;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

/**
 * Receives the reminder alarm that SlidingMenuActivity sets on each start and posts a notification
 * whose tap opens the board again.
 */
public class AlertReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across broadcasts
        // instead of creating new ones.
        PendingIntent openBoard = PendingIntent.getActivity(context, 0,
                new Intent(context, SlidingMenuActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Посмотрите новые объявления")
                .setContentIntent(openBoard)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 makes every later broadcast replace the previous notification rather than
        // stack another.
        manager.notify(1, builder.build());
    }
}
