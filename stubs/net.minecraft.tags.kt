// Stand-in for Minecraft's tag keys.
package net.minecraft.tags

object TagKey {
    @JvmStatic fun m_203882_(registry: Any, at: net.minecraft.resources.ResourceLocation) = at
}
