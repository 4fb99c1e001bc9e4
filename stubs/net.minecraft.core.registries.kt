// Stand-in for Minecraft's registry keys.
package net.minecraft.core.registries

import net.minecraft.resources.*

object Registries {
    @JvmField val f_256939_ = ResourceKey<Registry>(ResourceLocation("minecraft", "entity_type"))
    @JvmField val f_268580_ = ResourceKey<Registry>(ResourceLocation("minecraft", "damage_type"))
}
