// Stand-in for Minecraft's mob effects.
package net.minecraft.world.effect

/**
 * Equal by name here; Minecraft's MobEffect compares by identity.
 */
data class MobEffect(val name: String)

data class MobEffectInstance(val effect: MobEffect, val ticks: Int, val amplifier: Int, val ambient: Boolean, val visible: Boolean)

object MobEffects {
    @JvmField val f_19614_ = MobEffect("poison")
}
