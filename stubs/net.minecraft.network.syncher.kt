// Stand-in for Minecraft's synced entity data.
package net.minecraft.network.syncher

class EntityDataAccessor<T>

object EntityDataSerializers {
    @JvmField val f_135033_ = net.minecraft.world.item.ItemStack::class.java
}

class SynchedEntityData : HashMap<EntityDataAccessor<*>, Any?>() {
    /**
     * Defining a key twice overwrites it here; Minecraft throws.
     */
    fun <T> m_135372_(key: EntityDataAccessor<T>, value: T) = put(key, value)
    fun <T> m_135381_(key: EntityDataAccessor<T>, value: T) = put(key, value)
    fun <T> m_135370_(key: EntityDataAccessor<T>) = get(key) as T

    companion object {
        @JvmStatic fun <T> m_135353_(owner: Class<*>, type: Class<T>) = EntityDataAccessor<T>()
    }
}
