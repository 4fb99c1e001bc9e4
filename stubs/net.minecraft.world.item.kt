// Stand-in for Minecraft's item stacks.
package net.minecraft.world.item

import net.minecraft.nbt.CompoundTag

class ItemStack(private val tag: CompoundTag?) {
    fun m_41783_() = tag
    fun m_41777_() = ItemStack(tag?.copy())
    fun m_41739_(saved: CompoundTag) = saved.apply { tag?.let { m_128365_("tag", it.copy()) } }

    companion object {
        @JvmField val f_41583_ = ItemStack(null)
        /**
         * Restores only the tag; there is no item or count.
         */
        @JvmStatic fun m_41712_(saved: CompoundTag) = ItemStack(saved.m_128469_("tag"))
    }
}
