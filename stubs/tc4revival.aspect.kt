// Stand-in for tc4revival's aspects.
package tc4revival.aspect

@JvmRecord data class Aspect(val tag: String)

@JvmRecord data class AspectList(val aspects: List<Aspect>)
