/*
 * Tests RevolverBullet in the host's World, where a player at the origin shoots toward an undead
 * mob at z 5 with 100 health and a solid block sits at z 12. Each test builds a World from
 * name=level upgrade strings, fires, and usually steps the bullet with run, which returns the
 * ticks until removal. The proxy behavior registered once before all tests stays in the static
 * upgrade table but acts only where a World lists hook.
 */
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
        // Another mod's behaviour: its damage hooks add its level; at level 3 afterHit answers false.
        RevolverUpgrades.register("hook", (RevolverUpgrades.Behavior)Proxy.newProxyInstance(Content.class.getClassLoader(),
            new Class<?>[] {RevolverUpgrades.Behavior.class}, (proxy, method, args) -> switch(method.getName())
            {
                case "passesBlocks" -> false;
                // args[3] is the level, so at hook=3 the hit reports false.
                case "afterHit" -> (int)args[3] != 3;
                // Covers damageStart and damageEnd: the damage in args[4] plus the level.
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
        // Yaw 180 sends the bullet toward -z, away from the mob and the block, so it hits nothing.
        world.shooter.setYRot(180.0F);
        var bullet = world.fire();
        // primal is added to the weapon's upgrade compound after the bullet already exists.
        world.upgrades.m_128405_("primal", 1);
        assertSame(world.shooter, bullet.m_19749_());
        // This is 0.1 below the stub player's eye height of 1.62.
        assertEquals(1.52, bullet.m_20182_().y, 1e-9);
        assertEquals(-4.5 * 1.1F, bullet.m_20184_().z, 1e-5);
        assertEquals(201, run(bullet));
    }

    @Test
    public void flight()
    {
        var bullet = new World().fire();
        bullet.m_8119_();
        assertEquals(4.5, bullet.m_20182_().z, 1e-9);
        assertEquals(4.5 * 0.99, bullet.m_20184_().z, 1e-9);
        assertEquals(-0.01, bullet.m_20184_().y, 1e-9);
        assertEquals(2, run(new World("primal=1", "piercing=1").fire()));
    }

    @Test
    public void hit()
    {
        var world = new World();
        // Tick 1 reaches z 4.5 and tick 2 crosses the mob at z 5; 14 damage leaves 86.
        assertEquals(2, run(world.fire()));
        assertEquals(86.0F, world.mob.health, 0.0F);
    }

    @Test
    public void afterHit()
    {
        var world = new World("piercing=1", "poisoned=1");
        // The third tick's segment, from about z 8.96 to 13.37, crosses the solid block at z 12.
        assertEquals(3, run(world.fire()));
        assertEquals(new MobEffectInstance(MobEffects.f_19614_, 200, 1, true, true), world.mob.effects.get(0));
        // afterHit answering false ends the bullet at the mob even with piercing.
        assertEquals(2, run(new World("piercing=1", "hook=3").fire()));
        assertEquals(2, run(new World("hook=3").fire()));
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
        // The loaded bullet takes its power from the saved tag, so a World without upgrades still
        // sees 14 × 1.1² damage.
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
        // hook level 2 adds 2 in both damage hooks around primal's doubling: (14 + 2) × 2 + 2 =
        // 34.
        assertEquals((14.0F + 2) * 2 + 2, damage("hook=2", "primal=1"), 0.0F);
    }

    @Test
    public void damageRules()
    {
        // This is about 22.18; the tolerance absorbs float rounding across the factors.
        assertEquals(14.0F * 1.2F * 0.8333F * 1.1F * 1.44F, damage("silver=1", "bane_of_arthropods=1",
            "bane_of_eldritch=1", "dueling=1", "eldritch=2", "piercing=1", "tainted=2"), 1e-3F);
    }

    private static float damage(final String... upgrades)
    {
        var world = new World(upgrades);
        run(world.fire());
        // The mob starts at 100 health, so this is the damage dealt.
        return 100.0F - world.mob.health;
    }
}
