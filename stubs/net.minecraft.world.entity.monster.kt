// Stand-in for Minecraft's enderman.
package net.minecraft.world.entity.monster

interface EnderMan
