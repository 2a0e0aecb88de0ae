package models;

/**
 * One app of an app-link answer: its name, icon address and store link.
 */
public class AppItem {
    private final String name;
    private final String imageUrl;
    private final String appUrl;

    /**
     * Fields are set once; parseApps passes empty strings for fields missing from the answer.
     */
    public AppItem(String name, String imageUrl, String appUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.appUrl = appUrl;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
