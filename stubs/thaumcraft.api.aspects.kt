// Stand-in for the Thaumcraft API's aspects.
package thaumcraft.api.aspects

data class Aspect(val tag: String) {
    companion object {
        @JvmStatic fun getAspect(tag: String) = Aspect(tag)
    }
}
