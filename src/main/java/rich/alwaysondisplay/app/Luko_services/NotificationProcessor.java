/*
 * Turns a StatusBarNotification into a NotiItem and inserts it at the front of a list the caller
 * supplies, so the list runs newest first. process takes the ticker text as the title, an icon as
 * PNG bytes and the android.text extra as the body, then passes them to addNoti. The list given to
 * process is kept in notis, which addNoti writes to. So process, or an assignment to notis, must
 * come before any direct call to addNoti.
 */
package rich.alwaysondisplay.app.Luko_services;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import notification.NotiItem;

public class NotificationProcessor {
    String text;
    private byte[] iconBytes;
    public ArrayList<NotiItem> notis;
    String bodyText;

    public void process(Context context, StatusBarNotification statusBarNotification, ArrayList<NotiItem> notifications) {


        this.notis = notifications;
        // Starts as an empty array, not null, so a small icon that cannot be rendered still leaves
        // a zero-length icon on the entry.
        byte[] smallIconBytes = new byte[0];
        String packageName = statusBarNotification.getPackageName();
        String title = statusBarNotification.getNotification().tickerText != null ? statusBarNotification.getNotification().tickerText.toString() : "";
        this.iconBytes = null;

        Context remoteContext = null;
        try {
            // If the posting package cannot be resolved, remoteContext stays null and the entry
            // gets no small icon.
            remoteContext = context.createPackageContext(statusBarNotification.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The notification's icon is a resource id that only resolves against the posting
        // package's resources, which is why the package context above is needed.
        Drawable smallIcon = remoteContext == null ? null : remoteContext.getResources().getDrawable(statusBarNotification.getNotification().icon);
        String fallbackText;
        // A large icon is kept as full-quality PNG in iconBytes; otherwise the small icon is
        // rendered and stored separately as smallIconBytes.
        if (statusBarNotification.getNotification().largeIcon != null) {
            Bitmap notificationPic = statusBarNotification.getNotification().largeIcon;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so neither this quality argument nor the 5 given for the small icon
            // changes the output.
            notificationPic.compress(Bitmap.CompressFormat.PNG, 100, stream);
            iconBytes = stream.toByteArray();

            fallbackText = "";
        } else {
            try {
                Bitmap bitmap;
                if (smallIcon instanceof  BitmapDrawable){
                    bitmap = ((BitmapDrawable) smallIcon).getBitmap();

                } else {

                    // A drawable that is not a bitmap is drawn onto a new ARGB_8888 bitmap of its
                    // intrinsic size. A null smallIcon, or a drawable with no intrinsic size,
                    // throws here, and the catch leaves smallIconBytes empty.
                    bitmap = Bitmap.createBitmap(smallIcon.getIntrinsicWidth(), smallIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    smallIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    smallIcon.draw(canvas);
                }

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 5, byteArrayOutputStream);
                    smallIconBytes = byteArrayOutputStream.toByteArray();

            } catch (Exception e) {
                e.printStackTrace();
            }
            if(statusBarNotification.getNotification().extras.get("android.text")!=null) {
                bodyText = statusBarNotification.getNotification().extras.get("android.text").toString();
                try {
                    fallbackText = "";
                } catch (Exception e2){
                    fallbackText = bodyText;
                }

            }
            else {
                bodyText = "";
                fallbackText = "";
            }

            text = bodyText;
            // The small icon is the entry's icon; the one entry is added below.
            iconBytes = smallIconBytes;


        }
        byte[] mainIconByte = iconBytes;
        try {
            // This second read of android.text also covers the large-icon branch, which skipped
            // it. When the extra is absent, toString throws and text takes fallbackText, which is
            // empty on every path that reaches here.
            bodyText = statusBarNotification.getNotification().extras.get("android.text").toString();
            text = bodyText;
     }
        catch (Exception e){

            // If the body text cannot be read, fallbackText is used instead.
            text = fallbackText;
        }
        addNoti(context, title, text, mainIconByte, packageName);


    }

    public void addNoti(Context context, String title, String text, byte[] iconBytes, String packageName){

        NotiItem notiItem = new NotiItem();
        notiItem.setPackageName(packageName);
        notiItem.setName(title);
        notiItem.setText(text);
        notiItem.setIcon(iconBytes);
        // Index 0 puts the newest entry first, and the list is the caller's own, so the caller
        // sees the addition.
        notis.add(0, notiItem);
    }
}
