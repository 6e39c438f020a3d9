/*
 * Notified as ad holders are added, updated with an error, removed, started or failed.
 */
package ads.core;

public interface RecordObserver {

    void onAdded(AdHolder ad);

    void onUpdated(AdHolder ad, AdError error);

    void onRemoved(AdHolder ad);

    void onStarted(AdHolder ad);

    void onFailed(AdHolder ad);
}
