// Stand-in for Minecraft's vectors and hit results.
package net.minecraft.world.phys

import kotlin.math.*

class Vec3(@JvmField val x: Double, @JvmField val y: Double, @JvmField val z: Double) {
    fun m_82520_(dx: Double, dy: Double, dz: Double) = Vec3(x + dx, y + dy, z + dz)
    fun m_82549_(v: Vec3) = m_82520_(v.x, v.y, v.z)
    fun m_82546_(v: Vec3) = m_82520_(-v.x, -v.y, -v.z)
    fun m_82490_(f: Double) = Vec3(x * f, y * f, z * f)
    fun m_82526_(v: Vec3) = x * v.x + y * v.y + z * v.z
}

class AABB(private val lo: Vec3, private val hi: Vec3) {
    fun m_82369_(v: Vec3) = AABB(lo.m_82520_(min(v.x, 0.0), min(v.y, 0.0), min(v.z, 0.0)), hi.m_82520_(max(v.x, 0.0), max(v.y, 0.0), max(v.z, 0.0)))
    fun m_82400_(d: Double) = AABB(lo.m_82520_(-d, -d, -d), hi.m_82520_(d, d, d))
    /**
     * Both bounds are inclusive here; Minecraft excludes the upper bound, so a zero-size box holds
     * nothing.
     */
    operator fun contains(v: Vec3) = v.x in lo.x..hi.x && v.y in lo.y..hi.y && v.z in lo.z..hi.z
}

data class BlockPos(val x: Int, val y: Int, val z: Int) {
    constructor(v: Vec3) : this(floor(v.x).toInt(), floor(v.y).toInt(), floor(v.z).toInt())
}

class HitResult(private val type: Type, private val at: Vec3) {
    enum class Type { MISS, BLOCK }
    fun m_6662_() = type
    fun m_82450_() = at
    fun m_82425_() = BlockPos(at)
}

class EntityHitResult(private val entity: Any) {
    fun m_82443_() = entity
}
