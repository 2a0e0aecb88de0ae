// Stand-in for the Facebook Audience Network's AdSettings: keeps the test device ids it is given.
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public class AdSettings {

    private static final List<String> testDevices = new ArrayList<>();

    public static void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }
}
