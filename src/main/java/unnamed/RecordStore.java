package unnamed;

/**
 * Keyed value store that supports membership checks, lookups and writes that report back through a
 * callback.
 */
public interface RecordStore {
  boolean contains(String key);
  
  StoredValue find(String key);
  
  boolean isEnabled();
  
  void store(String key, long value, Callback callback);
}
