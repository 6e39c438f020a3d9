package ads.core;

/** Named by EventSource / RecordObserver; no members are called. */
public interface MediaType {
}
