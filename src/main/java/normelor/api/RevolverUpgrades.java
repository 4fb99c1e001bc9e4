/*
 * Reads per-name upgrade levels from the Upgrades compound in an item stack's tag and keeps a
 * static table of hook behaviors keyed by upgrade name. behaviors pairs every registered behavior
 * with the level its name has on the stack and drops those at zero or below, so a behavior only
 * acts on weapons that carry its upgrade. The order follows first registration because the table
 * is a LinkedHashMap.
 */
package normelor.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class RevolverUpgrades
{
    private static final Map<String, Behavior> BEHAVIORS = new LinkedHashMap<>();

    /**
     * A stack with no tag counts as level 0.
     */
    public static int level(final ItemStack stack, final String name)
    {
        return stack.m_41783_() == null ? 0 : stack.m_41783_().m_128469_("Upgrades").m_128451_(name);
    }

    public static double speedMultiplier(final ItemStack stack)
    {
        // Compounds 10% per level: level 0 gives 1.0, level 2 gives about 1.21.
        return Math.pow(1.1F, level(stack, "speed"));
    }

    public static boolean silverVulnerable(final LivingEntity entity)
    {
        return entity.m_6336_() == MobType.f_21641_;
    }

    public static void register(final String name, final Behavior behavior)
    {
        BEHAVIORS.put(name, behavior);
    }

    public static List<Active> behaviors(final ItemStack stack)
    {
        return BEHAVIORS.entrySet().stream().map(entry -> new Active(entry.getValue(), level(stack, entry.getKey())))
            .filter(active -> active.level() > 0).toList();
    }

    public record Active(Behavior behavior, int level)
    {
    }

    public interface Behavior
    {
        boolean passesBlocks(Player shooter, ItemStack weapon, int level);

        float damageStart(LivingEntity victim, Player shooter, ItemStack weapon, int level, float damage);

        float damageEnd(LivingEntity victim, Player shooter, ItemStack weapon, int level, float damage);

        boolean afterHit(LivingEntity victim, Player shooter, ItemStack weapon, int level, float damage);
    }
}
