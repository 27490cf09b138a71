/*
 * Runs a data store's queued init tasks and returns the resulting snapshot. It reads the current
 * data and hands each task, in order, a scope holding a lock, a completion flag and a value
 * holder. It then marks init done under that lock and packages the final value with its hash and
 * the coordinator's version.
 */
package unnamed

internal class DataStoreInitializer(
    val dataStore: FileDataStore,
    val initState: LazyValue,
) : suspend () -> StoredData {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): StoredData {
        val lock = newSuspendLock()
        val initComplete = FlagHolder()
        val currentValue = ValueHolder()
        // The value read after the tasks is the one returned, so any change they make through the
        // scope's holder is kept.
        currentValue.value = dataStore.readData(true).value
        val scope = InitializerScope(lock, initComplete, currentValue, dataStore)
        val tasks = initState.initTasks as List<suspend (InitializerScope) -> Unit>?
        if (tasks != null) {
            // Tasks run one at a time in list order, each suspending until done; a throwing task
            // stops the rest and leaves initTasks set.
            for (task in tasks) {
                task(scope)
            }
        }
        // Cleared so init tasks run only once, even if invoke is called again.
        initState.initTasks = null

        // initComplete is flipped under the same lock handed to the scope.
        lock.lock()
        try {
            initComplete.value = true
        } finally {
            lock.unlock(null)
        }

        val value = currentValue.value
        // A null value hashes to 0.
        val hash = value?.hashCode() ?: 0
        // The version is read only after initComplete is set, so it reflects the store once init
        // is done.
        val version = dataStore.coordinator.getVersion()
        return StoredData(hash, version, value)
    }

}
