// Stand-in for tc4revival's mobs and effects.
package tc4revival.content

import java.util.function.Supplier
import net.minecraft.world.effect.MobEffect

interface EldritchMob
interface TaintedMob
interface EldritchWardenEntity
interface EldritchGolemEntity

object TCEffects {
    @JvmField val FLUX_TAINT = MobEffect("flux_taint").let { Supplier { it } }
}
