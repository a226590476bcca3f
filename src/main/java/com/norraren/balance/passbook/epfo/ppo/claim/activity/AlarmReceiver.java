/*
 * On each broadcast, posts one notification whose id is a counter kept in shared preferences. It
 * alternates between promoting an app from a JSON list stored under "noti_list" and pointing back
 * to this app's splash screen. The counter ("noti_count") and the list position ("m") are reloaded
 * from preferences on every call and written back after use, so the rotation carries on across
 * process restarts. When the stored JSON or its list is empty, the list kept in memory from an
 * earlier call is used.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.activity;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.norraren.balance.passbook.epfo.ppo.claim.R;
import com.norraren.balance.passbook.epfo.ppo.claim.common.SharedPrefs;
import com.norraren.balance.passbook.epfo.ppo.claim.model.AdModel;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AlarmReceiver extends BroadcastReceiver {
    private static int MID = 0;
    private static int listIndex = 0;
    private static ArrayList<AdModel> datalist = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("receive", "receive" + MID + "mmm" + listIndex + "mmm" + datalist.size());
        SharedPreferences pref = context.getSharedPreferences(SharedPrefs.PREFS_NAME, Context.MODE_PRIVATE);
        String notiList= pref.getString("noti_list", "");
        // MID is the notification id, so each post adds a new notification instead of replacing
        // the last one, and its parity also picks the branch below.
        MID = pref.getInt("noti_count", 0);
        listIndex = pref.getInt("m", 0);

        Log.i("json", "json" + notiList);
        if (!notiList.equalsIgnoreCase("")) {
            NotiModel modelnoti = new Gson().fromJson(notiList, NotiModel.class);
            if (modelnoti.getList() != null && modelnoti.getList().size() > 0) {
                datalist.clear();
                datalist.addAll(modelnoti.getList());
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        CharSequence message = "Click here to open ";
        CharSequence appname = context.getText(R.string.app_name);
        NotificationCompat.Builder builder = null;
        PendingIntent contentIntent;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent notificationIntent = new Intent(context, SplashHomeActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every other notification advertises the next app from the stored list
        if (MID % 2 == 0) {
            // Example: with three listed apps and "m" at 2, the third app is shown, and the index
            // becomes 3 and wraps to 0 for the next even-numbered notification.
            if (datalist.size() > listIndex) {
                Intent intent1;
                // An installed app is launched directly; otherwise its store page is opened, in the
                // store app or, when no app takes the market link, on the web.
                if (appInstalledOrNot(context, datalist.get(listIndex).getPackage_name())) {
                    intent1 = context.getPackageManager().getLaunchIntentForPackage(datalist.get(listIndex).getPackage_name());
                } else {
                    try {
                        intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + datalist.get(listIndex).getPackage_name()));
                        // resolveActivity returns null when no installed app handles market links;
                        // that case is turned into the exception so the web store page is used
                        // instead.
                        if (intent1.resolveActivity(context.getPackageManager()) == null) {
                            throw new ActivityNotFoundException();
                        }
                    } catch (ActivityNotFoundException anfe) {
                        intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + datalist.get(listIndex).getPackage_name()));
                    }
                }

                // With FLAG_UPDATE_CURRENT, a pending intent matching an earlier one is reused and
                // given this intent's extras instead of being created again.
                contentIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                // The vibration pattern waits 1 s, then alternates 1 s on and 1 s off; the title
                // is the listed app's name, and the text appends that name in lower case.
                builder = new NotificationCompat.Builder(context).setSmallIcon(R.mipmap.ic_notification).setContentTitle(datalist.get(listIndex).getName()).setContentText(message + "" + datalist.get(listIndex).getName().toLowerCase()).setSound(soundUri).setWhen(currentTimeMillis).setAutoCancel(true).setContentIntent(contentIntent).setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
                listIndex++;
                if (listIndex >= datalist.size()) {
                    listIndex = 0;
                }
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("m", listIndex);
                editor.commit();
            } else {
                // When the stored index is past the end of the list, which includes an empty list,
                // this app's own notification is posted, here without the sound the odd branch
                // sets.
                contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_appicon).setContentTitle(appname).setContentText(message + "" + appname.toString().toLowerCase()).setWhen(currentTimeMillis).setAutoCancel(true).setContentIntent(contentIntent).setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});

            }
        } else {
            contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_appicon).setContentTitle(appname).setContentText(message + "" + appname.toString().toLowerCase()).setSound(soundUri).setWhen(currentTimeMillis).setAutoCancel(true).setContentIntent(contentIntent).setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        }
        // Every branch assigns builder, so it is not null here.
        notificationManager.notify(MID, builder.build());
        MID++;
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("noti_count", MID);
        editor.commit();

    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that is
     * the only path that returns false.
     */
    private boolean appInstalledOrNot(Context context, String packageNameApp) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageNameApp, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}
