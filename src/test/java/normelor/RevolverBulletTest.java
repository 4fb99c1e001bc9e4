package normelor;

import static host.HostKt.run;
import static org.junit.Assert.*;

import host.*;
import java.lang.reflect.Proxy;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.*;
import net.minecraftforge.network.SpawnEntity;
import normelor.api.RevolverUpgrades;
import org.junit.*;

public final class RevolverBulletTest
{
    @BeforeClass
    public static void start()
    {
        HostKt.load();
        // Another mod's behaviour: its damage hooks add its level, and at level 3 afterHit answers false.
        RevolverUpgrades.register("hook", (RevolverUpgrades.Behavior)Proxy.newProxyInstance(Content.class.getClassLoader(),
            new Class<?>[] {RevolverUpgrades.Behavior.class}, (proxy, method, args) -> switch(method.getName())
            {
                case "passesBlocks" -> false;
                case "afterHit" -> (int)args[3] != 3;
                default -> (float)args[4] + (int)args[3];
            }));
    }

    @Test
    public void load()
    {
        assertEquals(new ResourceLocation("thaumicbases", "revolver_bullet"), Content.REVOLVER_BULLET.getId());
        assertNotNull(Content.REVOLVER_BULLET.get().m_20615_(new World().level));
    }

    @Test
    public void fire()
    {
        var world = new World("speed=1");
        var bullet = world.fire();
        world.upgrades.m_128405_("power", 9);
        assertSame(world.shooter, bullet.m_19749_());
        assertEquals(1.52, bullet.m_20182_().y, 1e-9);
        assertEquals(4.5 * 1.1F, bullet.m_20184_().z, 1e-5);
        run(bullet);
        assertEquals(86.0F, world.mob.health, 0.0F);
    }

    @Test
    public void flight()
    {
        var bullet = new World().fire();
        bullet.m_8119_();
        assertEquals(4.5, bullet.m_20182_().z, 1e-9);
        assertEquals(4.5 * 0.99, bullet.m_20184_().z, 1e-9);
        assertEquals(-0.01, bullet.m_20184_().y, 1e-9);
    }

    @Test
    public void hit()
    {
        var world = new World();
        assertEquals(2, run(world.fire()));
        assertEquals(86.0F, world.mob.health, 0.0F);
    }

    @Test
    public void afterHit()
    {
        var world = new World("piercing=1", "poisoned=1");
        assertEquals(3, run(world.fire()));
        assertEquals(new MobEffectInstance(MobEffects.f_19614_, 200, 1, true, true), world.mob.effects.get(0));
        assertEquals(2, run(new World("piercing=1", "hook=3").fire()));
        assertEquals(2, run(new World("hook=3").fire()));
    }

    @Test
    public void lifetime()
    {
        var world = new World("primal=1");
        world.mob.m_146870_();
        assertEquals(2, run(world.fire()));
        world.level.solid.clear();
        world.upgrades.clear();
        assertEquals(201, run(world.fire()));
    }

    @Test
    public void saveAndLoad()
    {
        var bullet = new World("power=2").fire();
        bullet.m_8119_();
        var tag = new CompoundTag();
        bullet.m_7380_(tag);
        var world = new World();
        var loaded = world.fire();
        loaded.m_7378_(tag);
        run(loaded);
        loaded.m_7380_(tag);
        assertEquals(100.0F - 14.0F * 1.21F, world.mob.health, 1e-4F);
        assertEquals(3, tag.m_128451_("Life"));
    }

    @Test
    public void spawnPacket()
    {
        var bullet = new World().fire();
        assertSame(bullet, ((SpawnEntity)bullet.m_5654_()).entity);
    }

    @Test
    public void upgradeApi()
    {
        var world = new World("hook=2");
        run(world.fire());
        assertEquals(100.0F - 18.0F, world.mob.health, 0.0F);
    }
}
