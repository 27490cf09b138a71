package unnamed

/**
 * When set, the local watch service does not parse inotify events: every event tells each watch
 * to rescan (OVERFLOW).
 */
@Volatile
var useFallbackWatchService: Boolean = false
