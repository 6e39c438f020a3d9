/*
 * Receives start, pause, stop, parameter and completion signals for an event.
 */
package ads.core;

interface RecordCallback {
    void complete(EventSource eventSource);

    void pause();

    void setParameter(String str, String str2);

    void start();

    void stop();
}
