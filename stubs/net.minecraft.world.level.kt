// Stand-in for Minecraft's level.
package net.minecraft.world.level

import net.minecraft.world.phys.*

class ClipContext(val from: Vec3, val to: Vec3, block: Block, fluid: Fluid, entity: Any) {
    enum class Block { COLLIDER }
    enum class Fluid { NONE }
}

class BlockState(private val solid: Boolean) {
    fun m_60804_(level: Level, at: BlockPos) = solid
}

class Level(@JvmField val f_46443_: Boolean) {
    val solid = HashSet<BlockPos>()
    val entities = ArrayList<net.minecraft.world.entity.Entity>()
    fun m_9598_() = net.minecraft.resources.RegistryAccess
    fun m_8055_(at: BlockPos) = BlockState(at in solid)

    /**
     * Samples 65 points, so cells between samples can be skipped; Minecraft traces each cell.
     */
    fun m_45547_(clip: ClipContext): HitResult {
        for (step in 0..64) {
            val at = clip.from.m_82549_(clip.to.m_82546_(clip.from).m_82490_(step / 64.0))
            if (BlockPos(at) in solid) return HitResult(HitResult.Type.BLOCK, at)
        }
        return HitResult(HitResult.Type.MISS, clip.to)
    }
}
