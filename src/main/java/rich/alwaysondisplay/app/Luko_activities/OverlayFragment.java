/*
 * Builds the always-on overlay screen: clock, date, custom text, battery label, music controls and
 * a notification list, all styled from SettingsStore. onCreateView binds the views, publishes the
 * fragment through the static instance and wires the music buttons. It then calls
 * refreshNotifications, updateDisplay and updateDateTime in that order, so updateLayoutVisibility
 * has the last say on clock visibility. updateDisplay registers the notification and battery
 * receivers that onDestroy unregisters. When the listener service is running and notifications or
 * music info are on, NotificationLoadTask gathers active status-bar notifications off the main
 * thread and hands them to showNotifications through instance.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import notification.NotiItem;
import notification.NotificationAdapter;
import prefs.SettingsStore;
import rich.alwaysondisplay.app.Luko_classes.ClockLayoutHelper;
import rich.alwaysondisplay.app.Luko_classes.FontHelper;
import rich.alwaysondisplay.app.Luko_classes.GestureListener;
import rich.alwaysondisplay.app.Luko_services.Luko_GetNotiService;
import rich.alwaysondisplay.app.Luko_services.NotificationProcessor;
import rich.alwaysondisplay.app.R;

public class OverlayFragment extends Fragment {
    /**
     * Set to the newest fragment in onCreateView and read through getInstance. It is null until
     * the first onCreateView, and onDestroy does not reset it.
     */
    public static OverlayFragment instance;
    Button playPauseButton, previousButton, nextButton;
    ArrayList<NotiItem> notifications;
    ImageView musicIcon, coverImage;
    TextView subtitleText, titleText, dateText, notificationText, timeText, batteryText;
    /**
     * isActive starts true and is cleared only by onDestroy, and only for clock style 19.
     */
    boolean isPlaying = true, isActive= true;
    SettingsStore preferences;
    FontHelper fontHelper;
    LinearLayout notificationPanel, layoutContainer;
    RelativeLayout listLayout, clockLayout;

    ListView notificationList;
    NotificationAdapter notificationAdapter;
    /**
     * Both receivers are built with this fragment at construction, registered in updateDisplay and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver notificationReceiver = new DelayedNotificationReceiver(this);
    private BroadcastReceiver batteryReceiver = new BatteryLevelReceiver(this);

    ClockLayoutHelper layoutHelper;
    GestureDetector gestureDetector;

    /**
     * Sends a full key press as two ordered ACTION_MEDIA_BUTTON broadcasts, down then up, without
     * requiring any permission of receivers. The up event completes the press that the down event
     * starts.
     */
    private static void sendMediaKey(Activity activity, int keyCode) {
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
        activity.sendOrderedBroadcast(intent, null);
        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
        Intent intent2 = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent2.putExtra(Intent.EXTRA_KEY_EVENT, upEvent);
        activity.sendOrderedBroadcast(intent2, null);
    }

    public static OverlayFragment getInstance() {
        return instance;
    }

    public static OverlayFragment newInstance() {
        return new OverlayFragment();
    }

    /**
     * Looks for Luko_GetNotiService by class name among running services; Integer.MAX_VALUE
     * removes the count limit. On newer Android versions getRunningServices reports only the
     * caller's own services, which still covers this app's own service.
     */
    private boolean isNotificationServiceRunning() {
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if (Luko_GetNotiService.class.getName().equals(runningServiceInfo.service.getClassName()))
                return true;
        }
        return false;
    }

    public Boolean isAppInstalled(String packageun) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File("content://media/internal/audio/media")), "audio/*");
        List<ResolveInfo> resolveInfos = getActivity().getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String packages = resolveInfo.activityInfo.applicationInfo.packageName.toString();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(" installed app list =  ");
            stringBuilder.append(packages);
            if (packageun.equals(packages)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only clock styles 0 and 1 start the background refresh; every other style leaves
     * notifications untouched here.
     */
    public void refreshNotifications() {
        if (this.preferences.getClockStyle() == 1 || this.preferences.getClockStyle() == 0) {
            loadNotifications();
            return;
        }
    }

    /**
     * Makes two independent passes over the same list. With music info on, each item from an
     * audio-handling app writes its text to notificationText and shows the panel, and the loop
     * keeps going, so the last match wins: for items from a player, a non-player and a player, the
     * third item's text stays. With notifications on, the list views are shown even for a null
     * list, and a new adapter is set only when the list is non-null.
     */
    public void showNotifications(ArrayList<NotiItem> arrayList) {
        if (preferences.isMusicInfoEnabled()) {
            notifications = arrayList;
            if (notifications != null) {
                for (int i = 0; i < notifications.size(); i++) {
                    if (isAppInstalled(notifications.get(i).getPackageName())) {
                        notificationText.setText(notifications.get(i).getText());
                        notificationPanel.setVisibility(View.VISIBLE);
                        continue;
                    }
                }
            }
        }
        if (preferences.isNotificationsEnabled()) {
            notificationList.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.VISIBLE);
            notifications = arrayList;
            if (notifications != null) {
                notificationAdapter = new NotificationAdapter(notifications, getActivity());
                notificationList.setAdapter(notificationAdapter);
                notificationList.setOnItemClickListener(new AppListItemClickListener(this));
            }
        }
    }

    /**
     * Style 0 hides both the clock and the date. Every other style shows the date, and the clock
     * unless "Show clock" is off.
     */
    public void updateLayoutVisibility() {

        if (preferences.getClockStyle() == 0) {
            clockLayout.setVisibility(View.GONE);
            dateText.setVisibility(View.GONE);

        } else {
            clockLayout.setVisibility(preferences.isClockVisible() ? View.VISIBLE : View.GONE);
            dateText.setVisibility(View.VISIBLE);
        }

    }

    public void updateDisplay() {
        // Custom text size is capped at 70, e.g. a stored 90 becomes 70 and 40 stays 40; with
        // custom text off, the title is cleared.
        if (preferences.isCustomTextEnabled()) {
            titleText.setText(preferences.getCustomText());
            if (preferences.getCustomTextSize() >= 70) {
                titleText.setTextSize(70.0f);
            } else {
                titleText.setTextSize(preferences.getCustomTextSize());
            }
        } else {
            titleText.setText("");
        }
        // In onCreateView this is overridden afterwards by updateLayoutVisibility, which hides the
        // clock for style 0 whatever this flag says.
        if (preferences.isClockVisible()) {
            clockLayout.setVisibility(View.VISIBLE);
        } else {
            clockLayout.setVisibility(View.GONE);
        }
        // The music icon shows only for clock style 3.
        if (preferences.getClockStyle() == 3) {
            musicIcon.setVisibility(View.VISIBLE);
        } else {
            musicIcon.setVisibility(View.GONE);
        }
        // These registrations are matched by the single unregister of each receiver in onDestroy,
        // so this method must run once per fragment view.
        getActivity().registerReceiver(notificationReceiver, new IntentFilter("com.noti.NOTIFICATION_LISTENER_SERVICE"));
        getActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public void closeOverlay() {
        // The overlay flag is switched off before the activity finishes.
        preferences.setOverlayEnabled(false);
        getActivity().finish();
    }

    public StatusBarNotification[] getActiveNotifications() {
        StatusBarNotification[] activeNotifications;
        // Reads from the static service instance, which must be non-null. A null array from the
        // service becomes an empty one, so callers can loop over the result.
        if ((activeNotifications = Luko_GetNotiService.instance.getActiveNotifications()) != null) {
            return activeNotifications;
        }
        return new StatusBarNotification[0];
    }

    /**
     * Below API 20 this sends the "next" music-service command broadcast; otherwise it sends media
     * key KEYCODE_MEDIA_NEXT. Nothing is sent unless music is playing.
     */
    public void skipNext() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            if (!((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).isMusicActive()) {
                return;
            }
            Intent intent = new Intent("com.android.music.musicservicecommand");
            intent.putExtra("command", "next");
            getActivity().sendBroadcast(intent);
            return;
        }
        if (((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).isMusicActive()) {
            sendMediaKey(getActivity(), KeyEvent.KEYCODE_MEDIA_NEXT);
        }
    }

    /**
     * If music is playing, pause is sent; otherwise play is sent. The button
     * background switches to match the command sent.
     */
    public void togglePlayPause() {

        // Only this branch, for API levels below 20, updates isPlaying; the media key branch
        // leaves it as it was.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            if (((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).isMusicActive()) {
                Intent intent = new Intent("com.android.music.musicservicecommand");
                intent.putExtra("command", "pause");
                isPlaying = false;
                getActivity().sendBroadcast(intent);
                playPauseButton.setBackgroundResource(R.drawable.music_play);
            } else {
                Intent intent = new Intent("com.android.music.musicservicecommand");

                intent.putExtra("command", "play");
                isPlaying = true;
                getActivity().sendBroadcast(intent);
                playPauseButton.setBackgroundResource(R.drawable.music_pause);
            }
        } else {
            if (((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).isMusicActive()) {
                sendMediaKey(getActivity(), KeyEvent.KEYCODE_MEDIA_PAUSE);
                playPauseButton.setBackgroundResource(R.drawable.music_play);
            } else {
                sendMediaKey(getActivity(), KeyEvent.KEYCODE_MEDIA_PLAY);
                playPauseButton.setBackgroundResource(R.drawable.music_pause);
            }
        }
    }

    /**
     * The icon shows the action a tap would take: pause while music plays and play otherwise,
     * matching what togglePlayPause sets.
     */
    public void updatePlayPauseIcon() {
        if (((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).isMusicActive()) {
            playPauseButton.setBackgroundResource(R.drawable.music_pause);
        } else {
            playPauseButton.setBackgroundResource(R.drawable.music_play);
        }
    }

    /**
     * Mirrors skipNext, using the "previous" command or media key KEYCODE_MEDIA_PREVIOUS.
     */
    public void skipPrevious() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            if (!((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).isMusicActive()) {
                return;
            }
            Intent intent = new Intent("com.android.music.musicservicecommand");
            intent.putExtra("command", "previous");
            getActivity().sendBroadcast(intent);
            return;
        }
        if (((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).isMusicActive()) {
            sendMediaKey(getActivity(), KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        }
    }

    public void loadNotifications() {
        // Starts a new thread for RefreshLoopRunnable on each call, off the main thread.
        new Thread(new RefreshLoopRunnable(this)).start();
    }

    public void updateDateTime() {
        // The date reads as an abbreviated weekday, a comma, then the day number and full month
        // name, in the default locale.
        String dateStr = new SimpleDateFormat("dd MMMM").format(Calendar.getInstance().getTime());
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EE"); // the day of the week abbreviated
        String des = simpleDateformat.format(new Date());
        dateText.setText(des + "," + dateStr);
        // The typeface is loaded from the date_font.otf asset on each call. createFromAsset throws
        // if the asset cannot be read, and onCreateView's try block catches that.
        dateText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "date_font.otf"));
        // Runs last, so the clock and date visibility for the current style overrides what
        // updateDisplay set.
        updateLayoutVisibility();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {

        // preferences must exist before applyClockStyle and the font and colour calls below that read
        // it.
        View inflate = inflater.inflate(R.layout.fragment_overlay, viewGroup, false);
        // Published first, so NotificationLoadTask can reach this fragment through getInstance.
        instance = this;
        layoutHelper = new ClockLayoutHelper();
        fontHelper = new FontHelper();
        gestureDetector = new GestureDetector(getActivity(), new GestureListener(getActivity()));
        layoutContainer = inflate.findViewById(R.id.layout_container);
        clockLayout = inflate.findViewById(R.id.clock_layout);
        coverImage = inflate.findViewById(R.id.cover_image);
        subtitleText = inflate.findViewById(R.id.music_subtitle);
        timeText = inflate.findViewById(R.id.time_text);
        dateText = inflate.findViewById(R.id.overlay_date);
        listLayout = inflate.findViewById(R.id.list_layout);
        notificationList = inflate.findViewById(R.id.notification_list);
        batteryText = inflate.findViewById(R.id.battery_text);
        preferences = new SettingsStore(getActivity());
        layoutHelper.applyClockStyle(preferences.getClockStyle(), layoutContainer, getActivity());
        titleText = inflate.findViewById(R.id.music_title);
        previousButton = inflate.findViewById(R.id.btn_previous);
        nextButton = inflate.findViewById(R.id.btn_next);
        playPauseButton = inflate.findViewById(R.id.btn_play_pause);
        notificationText = inflate.findViewById(R.id.notification_text);
        notificationPanel = inflate.findViewById(R.id.notification_panel);
        musicIcon = inflate.findViewById(R.id.music_icon);
        previousButton.setOnClickListener(new PreviousTrackClickListener(this));
        nextButton.setOnClickListener(new NextTrackClickListener(this));
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        titleText.setTypeface(fontHelper.getTypeface(getActivity(), preferences.getFontIndex()));
        batteryText.setTypeface(fontHelper.getTypeface(getActivity(), preferences.getFontIndex()));
        titleText.setTextColor(preferences.getTextColor());
        batteryText.setTextColor(preferences.getTextColor());
        // Order matters: updateDisplay sets clock visibility and registers the receivers, then
        // updateDateTime calls updateLayoutVisibility, which can hide the clock again.
        refreshNotifications();
        updateDisplay();
        // A failure in the date or icon update is swallowed, so the view is still returned.
        try {
            updateDateTime();
            updatePlayPauseIcon();
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(" play_music exception = r = ");
            sb.append(e);
        }

        inflate.setOnTouchListener(new FragmentTouchListener(this));
        try {
            // Active notifications are loaded only when the listener service is running, one of
            // the two display options is on and the service instance exists, because
            // getActiveNotifications reads that instance.
            if (isNotificationServiceRunning() && (preferences.isNotificationsEnabled() || preferences.isMusicInfoEnabled())) {
                if (Luko_GetNotiService.instance != null) {
                    try {
                        new NotificationLoadTask().execute();
                    } catch (Exception e) {
                        Log.e("tk", "------exeption-----" + e);
                    }
                }
            }
            return inflate;
        } catch (Exception e2) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("OverlayFragment onBroadcast error = ");
            sb2.append(e2);
            return inflate;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (preferences.getClockStyle() == 19) {
            isActive = false;
        }
        // Assumes updateDisplay registered both receivers; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(notificationReceiver);
        getActivity().unregisterReceiver(batteryReceiver);
    }

    /**
     * An inner class, so doInBackground can call this fragment's getActivity and
     * getActiveNotifications.
     */
    public class NotificationLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            NotificationProcessor notificationProcessor = new NotificationProcessor();
            // Replaces the shared static list on every run, so earlier entries are dropped and
            // NotificationProcessor fills a fresh list.
            Luko_GetNotiService.notiList = new ArrayList<>();
            try {
                // JELLY_BEAN_MR2 is API 18; below it the list stays empty. A failure while reading
                // or processing is logged and leaves the items added so far.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    try {
                        StatusBarNotification[] sbn = getActiveNotifications();
                        for (StatusBarNotification statusBarNotification : sbn) {
                            notificationProcessor.process(getActivity(), statusBarNotification, Luko_GetNotiService.notiList);
                        }
                    } catch (Exception e) {
                        Log.e("tk", "------exeption-----" + e);
                    }
                }
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // isRunning is false from onPreExecute until here, which marks the load as in
            // progress.
            Luko_GetNotiService.isRunning = true;
            // Goes through getInstance rather than the enclosing fragment, so the list reaches the
            // most recently created overlay; errors while showing it are ignored.
            if (getInstance() != null) {
                try {
                    getInstance().showNotifications(Luko_GetNotiService.notiList);
                } catch (Exception ignored) { }
            }
        }

        @Override
        protected void onPreExecute() {
            Luko_GetNotiService.isRunning = false;
            super.onPreExecute();
        }
    }
}
