// Stand-in for the later support-v4 WakefulBroadcastReceiver (not in r7): a BroadcastReceiver
// (the project starts no wakeful service from it).
package android.support.v4.content;

import android.content.BroadcastReceiver;

/**
 * Lacks the library's startWakefulService and completeWakefulIntent.
 */
public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
}
