// Stand-in for Minecraft's NBT.
package net.minecraft.nbt

class CompoundTag : HashMap<String, Any>() {
    fun m_128365_(key: String, tag: CompoundTag) = put(key, tag)
    fun m_128405_(key: String, value: Int) = put(key, value)
    fun m_128469_(key: String) = get(key) as? CompoundTag ?: CompoundTag()
    /**
     * Only a stored Int is read here; Minecraft's getInt reads any numeric tag.
     */
    fun m_128451_(key: String) = get(key) as? Int ?: 0
    fun copy(): CompoundTag = CompoundTag().also { forEach { (k, v) -> it[k] = (v as? CompoundTag)?.copy() ?: v } }
}
