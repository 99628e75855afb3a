/*
 * Keeps a list of memory-trimmable objects and passes each trim request to all of them in
 * registration order. Registering, unregistering and trimming all lock on the registry, so a trim
 * run through these methods never overlaps a change made through them.
 */
package app.memory

import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry
import java.util.LinkedList

class TrimmableRegistry : MemoryTrimmableRegistry {

    val trimmables: MutableList<MemoryTrimmable> = LinkedList()

    @Synchronized
    fun trimAll(trimType: MemoryTrimType) {
        for (trimmable in trimmables) {
            trimmable.trim(trimType)
        }
    }

    @Synchronized
    override fun registerMemoryTrimmable(trimmable: MemoryTrimmable) {
        trimmables.add(trimmable)
    }

    @Synchronized
    override fun unregisterMemoryTrimmable(trimmable: MemoryTrimmable) {
        trimmables.remove(trimmable)
    }
}
