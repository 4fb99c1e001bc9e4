// Stand-in host: loads the mod and shoots an undead mob, with upgrades given as name=level.
package host

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.*
import normelor.*

fun load() {
    Content()
    // Runs each listener in the list once, in the order added; real Forge's mod bus is an
    // IEventBus that dispatches typed events instead.
    net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.modEventBus.forEach { it.run() }
}

class World(vararg levels: String) {
    @JvmField val level = net.minecraft.world.level.Level(false).apply { solid += net.minecraft.world.phys.BlockPos(0, 1, 12) }
    @JvmField val shooter = net.minecraft.server.level.ServerPlayer(level)
    @JvmField val mob = LivingEntity(EntityType(::LivingEntity), level).apply { health = 100F; mobType = MobType.f_21641_; m_6034_(0.0, 1.0, 5.0) }
    @JvmField val upgrades = CompoundTag().apply { levels.forEach { m_128405_(it.substringBefore('='), it.substringAfter('=').toInt()) } }
    val weapon = net.minecraft.world.item.ItemStack(CompoundTag().apply { m_128365_("Upgrades", upgrades) })

    fun fire() = RevolverBullet(level, shooter, weapon)
}

fun run(entity: Entity): Int {
    var ticks = 0
    while (!entity.removed) { entity.m_8119_(); ticks++ }
    return ticks
}

fun main(args: Array<String>) {
    load()
    val world = World(*args)
    val ticks = run(world.fire())
    println("damage ${100 - world.mob.health}, health ${world.mob.health}, effects ${world.mob.effects}; bullet gone in tick $ticks")
}
