// Stand-in for Minecraft's wither.
package net.minecraft.world.entity.boss.wither

interface WitherBoss
