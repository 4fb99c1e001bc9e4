// Stand-in for Minecraft's resource keys and registries.
package net.minecraft.resources

data class ResourceLocation(val namespace: String, val path: String)

class ResourceKey<T>(val location: ResourceLocation) {
    companion object {
        /**
         * The registry is ignored here; Minecraft's keys also keep it.
         */
        @JvmStatic fun <T> m_135785_(registry: ResourceKey<*>, at: ResourceLocation) = ResourceKey<T>(at)
    }
}

class Registry(private val name: String) {
    fun <T> m_246971_(key: ResourceKey<T>) = key.apply { javaClass.getResource("/data/${location.namespace}/$name/${location.path}.json") ?: error("Missing $location") }
}

object RegistryAccess {
    fun m_175515_(registry: ResourceKey<*>) = Registry(registry.location.path)
}
