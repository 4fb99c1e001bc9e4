// Stand-in for Minecraft's server player.
package net.minecraft.server.level

class ServerPlayer(level: net.minecraft.world.level.Level) : net.minecraft.world.entity.player.Player(level)
