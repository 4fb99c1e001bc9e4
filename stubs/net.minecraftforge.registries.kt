// Stand-in for Forge's deferred registers.
package net.minecraftforge.registries

import java.util.function.Supplier
import net.minecraft.resources.*

class RegistryObject<T>(val id: ResourceLocation, private val supplier: Supplier<out T>) : Runnable {
    private var value: T? = null
    fun get() = value!!
    override fun run() { value = supplier.get() }
}

class DeferredRegister<T>(private val namespace: String) {
    private val entries = ArrayList<Runnable>()
    /**
     * Forge refuses new entries once registration has fired; this stub does not.
     */
    fun <I : T> register(name: String, supplier: Supplier<out I>) = RegistryObject<I>(ResourceLocation(namespace, name), supplier).also { entries += it }
    fun register(bus: ArrayList<Runnable>) = bus.add { entries.forEach(Runnable::run) }

    companion object {
        @JvmStatic fun <T> create(registry: ResourceKey<*>, namespace: String) = DeferredRegister<T>(namespace)
    }
}
