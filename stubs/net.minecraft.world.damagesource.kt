// Stand-in for Minecraft's damage sources.
package net.minecraft.world.damagesource

class DamageType

class DamageSource(type: Any, direct: Any, cause: Any?)
