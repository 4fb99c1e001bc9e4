// Stand-in for Forge's network hooks.
package net.minecraftforge.network

class SpawnEntity(@JvmField val entity: Any) : net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener>

object NetworkHooks {
    @JvmStatic fun getEntitySpawningPacket(entity: Any) = SpawnEntity(entity)
}
