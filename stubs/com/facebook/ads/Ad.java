// Stand-in for the Facebook Audience Network's Ad: the type of the ad handed to its listeners.
package com.facebook.ads;

/**
 * Has none of the Audience Network Ad's methods, such as loadAd and destroy.
 */
public interface Ad {
}
