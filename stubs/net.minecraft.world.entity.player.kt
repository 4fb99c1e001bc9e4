// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player

import net.minecraft.world.entity.*
import net.minecraft.world.level.Level

open class Player(level: Level) : LivingEntity(EntityType<Player> { _, at -> Player(at) }, level) {
    var team: String? = null
    // Fixed 1.62 eye height; Minecraft's getEyeY follows the entity's pose.
    fun m_20188_() = position.y + 1.62
    fun m_7099_(other: Player) = team == null || team != other.team
}
