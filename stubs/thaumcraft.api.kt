// Stand-in for the Thaumcraft API helper.
package thaumcraft.api

import thaumcraft.api.aspects.Aspect

object ThaumcraftApiHelper {
    val points = HashMap<Any, MutableMap<Aspect, Int>>()
    @JvmStatic fun addResearchPoints(player: Any, aspect: Aspect, amount: Short) = points.getOrPut(player, ::HashMap).merge(aspect, amount.toInt(), Int::plus)
}
