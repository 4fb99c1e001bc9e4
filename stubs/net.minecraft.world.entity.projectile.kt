// Stand-in for Minecraft's projectiles.
package net.minecraft.world.entity.projectile

import kotlin.math.*
import net.minecraft.network.protocol.Packet
import net.minecraft.world.entity.*
import net.minecraft.world.level.Level
import net.minecraft.world.phys.*

abstract class Projectile(type: EntityType<*>, level: Level) : Entity(type, level) {
    @get:JvmName("m_19749_") @set:JvmName("m_5602_") var owner: Entity? = null

    // The stand-in has no spread.
    fun m_37251_(shooter: Entity, xRot: Float, yRot: Float, roll: Float, speed: Float, spread: Float) {
        val x = xRot * PI / 180
        val y = yRot * PI / 180
        // The shooter's own motion is not added, unlike Minecraft.
        motion = Vec3(-sin(y) * cos(x), -sin(x + roll * PI / 180), cos(y) * cos(x)).m_82490_(speed.toDouble())
    }

    abstract fun m_5654_(): Packet<*>
}

object ProjectileUtil {
    /**
     * Tests positions against a projected path; Minecraft clips the segment against each entity's
     * box.
     */
    @JvmStatic fun m_37304_(level: Level, self: Entity, from: Vec3, to: Vec3, box: AABB, filter: (Entity) -> Boolean): EntityHitResult? {
        val path = to.m_82546_(from)
        fun offset(e: Entity) = e.position.m_82546_(from)
        return level.entities.filter { it.position in box && filter(it) && offset(it).m_82526_(path) in 0.0..path.m_82526_(path) }
            .minByOrNull { offset(it).m_82526_(offset(it)) }?.let(::EntityHitResult)
    }
}
