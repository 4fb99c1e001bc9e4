/*
 * Registers the revolver bullet entity type in the thaumicbases namespace through a deferred
 * register, and the mod constructor attaches that register to the mod event bus so the type is
 * created when the bus fires; REVOLVER_BULLET.get() works only after that.
 */
package normelor;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

// The namespace of the bullet's damage type.
@Mod("thaumicbases")
public final class Content
{
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
        DeferredRegister.create(Registries.f_256939_, "thaumicbases");
    public static final RegistryObject<EntityType<RevolverBullet>> REVOLVER_BULLET =
        ENTITY_TYPES.register("revolver_bullet", () -> new EntityType<>(RevolverBullet::new));

    public Content()
    {
        ENTITY_TYPES.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
