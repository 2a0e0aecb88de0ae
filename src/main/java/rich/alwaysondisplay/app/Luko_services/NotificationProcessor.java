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

    public void process(Context context, StatusBarNotification statusBarNotification, ArrayList<NotiItem> arrayList) {


        this.notis = arrayList;
        byte[] mIconByte = new byte[0];
        String package_name = statusBarNotification.getPackageName();
        new StringBuilder().append("notiiiiiii  Receiver = statusBarNotification = ").append(package_name);
        String Name = statusBarNotification.getNotification().tickerText != null ? statusBarNotification.getNotification().tickerText.toString() : "";
        new StringBuilder().append("notiiiiiii  Name = ").append(Name);
        this.iconBytes = null;

        Context remoteContext = null;
        try {
            // If the posting package cannot be resolved, remoteContext stays null and the entry
            // gets no small icon.
            remoteContext = context.createPackageContext(statusBarNotification.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The small icon id belongs to the posting package, so it must be loaded through that
        // package's resources.
        Drawable mNotificationIcon = remoteContext == null ? null : remoteContext.getResources().getDrawable(statusBarNotification.getNotification().icon);
        String str4;
        // A large icon is kept as full-quality PNG in iconBytes; otherwise the small icon is
        // rendered and stored separately as mIconByte.
        if (statusBarNotification.getNotification().largeIcon != null) {
            Bitmap notificationPic = statusBarNotification.getNotification().largeIcon;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            notificationPic.compress(Bitmap.CompressFormat.PNG, 100, stream);
            iconBytes = stream.toByteArray();
            new StringBuilder().append("New Notification bArr = ").append(iconBytes);

            str4 = "";
        } else {
            try {
                Bitmap bitmap;
                if (mNotificationIcon instanceof  BitmapDrawable){
                    bitmap = ((BitmapDrawable) mNotificationIcon).getBitmap();

                } else {

                    // Non-bitmap drawables such as vectors are drawn onto a new bitmap at their
                    // intrinsic size.
                    bitmap = Bitmap.createBitmap(mNotificationIcon.getIntrinsicWidth(), mNotificationIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    mNotificationIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    mNotificationIcon.draw(canvas);
                }

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument 5 has no effect on the pixels.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 5, byteArrayOutputStream);
                    mIconByte = byteArrayOutputStream.toByteArray();

            } catch (Exception e) {
                e.printStackTrace();
            }
            if(statusBarNotification.getNotification().extras.get("android.text")!=null) {
                bodyText = statusBarNotification.getNotification().extras.get("android.text").toString();
                try {
                    new StringBuilder().append("New Notification str4 = ").append(bodyText);
                    str4 = "";
                } catch (Exception e2){
                    str4 = bodyText;
                }

            }
            else {
                bodyText = "";
                str4 = "";
            }

            text = bodyText;
            // The small icon is the entry's icon; the one entry is added below.
            iconBytes = mIconByte;


        }
        byte[] mainIconByte = iconBytes;
        try {
            bodyText = statusBarNotification.getNotification().extras.get("android.text").toString();
            text = bodyText;
     }
        catch (Exception e){
            new StringBuilder().append("New Notification ERROR = ").append(iconBytes);

            // If the body text cannot be read, str4 is used instead.
            text = str4;
        }
        addNoti(context, Name, text, mainIconByte, package_name);


    }

    public void addNoti(Context context, String Name, String Text, byte[] mbyte, String package_name){

        NotiItem notiItem = new NotiItem();
        new StringBuilder().append("Name = ").append(Name);
        new StringBuilder().append("Text = ").append(Text);
        new StringBuilder().append("package name = ").append(package_name);
        new StringBuilder().append("byte array  = ").append(mbyte);
        notiItem.setPackageName(package_name);
        notiItem.setName(Name);
        notiItem.setText(Text);
        notiItem.setIcon(mbyte);
        new StringBuilder().append("Name after trim  = ").append(Name);
        // New items go to the front, so the list is newest first; notis must be set by process
        // before this is called.
        notis.add(0, notiItem);
    }
}
