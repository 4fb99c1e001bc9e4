// Stand-in for tc4revival's entity aspects.
package tc4revival.aspect.entity

import java.util.Optional
import net.minecraft.world.entity.*
import tc4revival.aspect.AspectList

@JvmRecord data class Result(val aspects: AspectList)

object EntityAspects {
    val registered = HashMap<EntityType<*>, AspectList>()
    @JvmStatic fun resolve(entity: Entity) = Optional.ofNullable(registered[entity.m_6095_()]).map(::Result)
}
