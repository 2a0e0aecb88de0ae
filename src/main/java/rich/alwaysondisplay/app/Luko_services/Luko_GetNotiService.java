/*
 * Runs as a notification listener that keeps a preference flag saying whether it is alive. It
 * takes commands over a broadcast action to dismiss one notification or all of them. Each posted
 * or removed notification is answered with a "list" broadcast on that same action, so listeners
 * for it learn that the set changed; this service's own receiver treats "list" as a no-op. The
 * static instance is set in onCreate so other code can reach the running listener.
 */
package rich.alwaysondisplay.app.Luko_services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;

import notification.NotiItem;

public class Luko_GetNotiService extends NotificationListenerService {
    public static boolean isRunning = true;
    public static Luko_GetNotiService instance;
    public static ArrayList<NotiItem> notiList;
    private SharedPreferences prefs;
    private Context appContext;
    private CommandReceiver notiReceiver;
    /**
     * Writes ENABLE_NOTI into the GLANCE_PLUS file with commit, which writes synchronously, so the
     * flag is stored before onCreate or onDestroy goes on.
     */
    private void saveEnabled(boolean enabled){
        prefs = getSharedPreferences("GLANCE_PLUS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ENABLE_NOTI",enabled);
        editor.commit();
    }

    @Override
    public void onCreate() {
        appContext = getApplicationContext();
        notiReceiver = new CommandReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.noti.NOTIFICATION_LISTENER_SERVICE");
        instance = this;
        // From API 33 a runtime receiver must declare whether it is exported; not exported keeps
        // the command channel to broadcasts from this app. Before that, a signature permission
        // does the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(notiReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(notiReceiver, filter, "rich.alwaysondisplay.app.permission.NOTI_COMMAND", null);
        }
        saveEnabled(true);
        super.onCreate();
    }
    @Override
    public void onDestroy() {
        // The receiver registered in onCreate is released here. The flag is then set to false so
        // readers see the listener as stopped.
        unregisterReceiver(notiReceiver);
        saveEnabled(false);
        super.onDestroy();
    }

    class CommandReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            try{
            // "clearnoti" reads the extras packagerNoti and idNotyRemove, while "clearallnoti"
            // needs no extras. A broadcast with no command returns early.
            if(intent.getStringExtra("command")==null){
                return;
            }
            if(intent.getStringExtra("command").equalsIgnoreCase("clearnoti")){
                String packageName = intent.getStringExtra("packagerNoti");
                // Before API 21 a notification is cancelled by package, tag and numeric id, so
                // idNotyRemove must hold a decimal integer. From API 21 the same extra is passed
                // as the notification key. A non-numeric id throws and ends in the catch below.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    int notificationId = Integer.parseInt(intent.getStringExtra("idNotyRemove"));
                    cancelNotification(packageName, null, notificationId);
                    return;
                }
                cancelNotification(intent.getStringExtra("idNotyRemove"));
            }else if(intent.getStringExtra("command").equalsIgnoreCase("list")){

            }else if(intent.getStringExtra("command").equalsIgnoreCase("clearallnoti")){
                cancelAllNotifications();
            }

            }catch (Exception e){

            }

        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

        Intent listIntent = new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE");
        listIntent.putExtra("command", "list");
        sendBroadcast(listIntent);

        super.onNotificationPosted(sbn);
    }

    @Override
    public void onNotificationRankingUpdate(RankingMap rankingMap) {
        super.onNotificationRankingUpdate(rankingMap);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

        Intent listIntent = new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE");
        listIntent.putExtra("command", "list");
        sendBroadcast(listIntent);

        super.onNotificationRemoved(sbn);
    }


}
