// Stands in for androidx.datastore as a holder reaches it: the data store, the source of its data flow, and a stored
// value turned into the value it holds.
package unnamed

import kotlinx.coroutines.flow.Flow

interface DataStoreValue {
    fun toValue(): Any?
}

interface DataStoreSource {
    fun data(): Flow<DataStoreValue?>
}

class ValueStore(@JvmField val source: DataStoreSource)

class ValueStoreHolder(@JvmField val valueStore: ValueStore)
