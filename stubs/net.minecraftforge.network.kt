// Stand-in for Forge's network hooks.
package net.minecraftforge.network

import net.minecraft.network.protocol.Packet
import net.minecraft.network.protocol.game.ClientGamePacketListener

class SpawnEntity(@JvmField val entity: Any) : Packet<ClientGamePacketListener>

object NetworkHooks {
    @JvmStatic fun getEntitySpawningPacket(entity: Any): Packet<ClientGamePacketListener> = SpawnEntity(entity)
}
