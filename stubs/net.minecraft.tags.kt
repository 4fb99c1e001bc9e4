// Stand-in for Minecraft's tag keys.
package net.minecraft.tags

// A tag is known by its location.
object TagKey {
    @JvmStatic fun m_203882_(registry: Any, at: net.minecraft.resources.ResourceLocation) = at
}
