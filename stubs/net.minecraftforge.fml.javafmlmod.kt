// Stand-in for Forge's mod loading context.
package net.minecraftforge.fml.javafmlmod

object FMLJavaModLoadingContext {
    val modEventBus = ArrayList<Runnable>()
    @JvmStatic fun get() = this
}
