/*
 * Plain holder for one notification's package name, title, text and icon bytes. It is filled
 * through setters and read by NotificationAdapter; fields stay null until set.
 */
package notification;

/**
 * One posted notification: its package, title, text and icon as PNG bytes.
 */
public class NotiItem {
    private String packageName;
    private String title;
    private String text;
    private byte[] iconBytes;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTitle() {
        return title;
    }

    /**
     * setName stores the title that getTitle returns.
     */
    public void setName(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public byte[] getIconBytes() {
        return iconBytes;
    }

    /**
     * Keeps the array reference as given, without copying it.
     */
    public void setIcon(byte[] iconBytes) {
        this.iconBytes = iconBytes;
    }
}
