// Stand-in for Minecraft's entities.
package net.minecraft.world.entity

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.level.Level
import net.minecraft.world.phys.*

class RandomSource : java.util.Random() {
    fun m_188500_() = nextDouble()
    fun m_188503_(bound: Int) = nextInt(bound)
    fun m_188499_() = nextBoolean()
}

class EntityType<T : Entity>(private val factory: (EntityType<T>, Level) -> T) {
    val tags = HashSet<Any>()
    fun m_204039_(tag: Any) = tag in tags
    fun m_20615_(level: Level) = factory(this, level)
}

open class Entity(private val type: EntityType<*>, private val level: Level) {
    @JvmField val f_19804_ = net.minecraft.network.syncher.SynchedEntityData()
    @JvmField val f_19796_ = RandomSource()
    @get:JvmName("m_20182_") @set:JvmName("m_146884_") var position = Vec3(0.0, 0.0, 0.0)
    @get:JvmName("m_20184_") @set:JvmName("m_20256_") var motion = position
    @get:JvmName("m_146909_") var xRot = 0F
    @get:JvmName("m_146908_") var yRot = 0F
    @get:JvmName("m_213877_") var removed = false

    init {
        // Construction alone adds the entity to the level here; Minecraft needs an explicit add.
        level.entities += this
        m_8097_()
    }

    fun m_6095_() = type
    fun m_9236_() = level
    fun m_6034_(x: Double, y: Double, z: Double) { position = Vec3(x, y, z) }
    fun m_20185_() = position.x
    fun m_20189_() = position.z
    fun m_20191_() = AABB(position, position)
    fun m_146870_() { removed = true }
    fun m_5833_() = false
    open fun m_6084_() = !removed
    open fun m_8119_() {}
    protected open fun m_8097_() {}
    protected open fun m_7380_(tag: CompoundTag) {}
    protected open fun m_7378_(tag: CompoundTag) {}
}

open class LivingEntity(type: EntityType<*>, level: Level) : Entity(type, level) {
    @JvmField var health = 20F
    @get:JvmName("m_6336_") var mobType = MobType.f_21640_
    @JvmField val effects = ArrayList<Any>()
    /**
     * Subtracts the raw amount; Minecraft also applies armor, resistances and invulnerability
     * time.
     */
    fun m_6469_(source: Any, amount: Float) = (health > 0).also { if (it) health -= amount }
    fun m_7292_(effect: Any) = effects.add(effect)
    override fun m_6084_() = super.m_6084_() && health > 0
}

enum class MobType { f_21640_, f_21641_, f_21642_ }
