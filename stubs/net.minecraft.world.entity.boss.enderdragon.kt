// Stand-in for Minecraft's ender dragon.
package net.minecraft.world.entity.boss.enderdragon

interface EnderDragon
