// Stand-in for the Thaumcraft API's effects.
package thaumcraft.api.fx

object LegacyEffects {
    var sparkles = 0
    @JvmStatic fun sparkle(level: Any, at: Any, colour: Int, scale: Float, count: Int, gravity: Float) { sparkles += count }
}
