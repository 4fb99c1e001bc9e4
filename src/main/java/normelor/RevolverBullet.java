/*
 * Runs a bullet fired from a player's revolver, carrying a copy of the weapon stack so that
 * upgrade levels can be read on both server and client. Each tick moves the bullet in one or more
 * steps, sweeping for block and entity hits along its velocity. Entity hits go to hit, which
 * scales damage by upgrade levels and by the upgrade behavior hooks. The hook results then decide
 * whether the bullet is removed. The stack is kept twice, as a field and as synced entity data,
 * and the constructor and load code keep the two in step.
 */
package normelor;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.NetworkHooks;

import normelor.api.RevolverUpgrades;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.entity.EntityAspects;
import tc4revival.content.EldritchGolemEntity;
import tc4revival.content.EldritchMob;
import tc4revival.content.EldritchWardenEntity;
import tc4revival.content.TCEffects;
import tc4revival.content.TaintedMob;

import thaumcraft.api.ThaumcraftApiHelper;
import thaumcraft.api.fx.LegacyEffects;

public final class RevolverBullet extends Projectile
{
    /**
     * Synced copy of the weapon, read by upgrade so that client-side ticks see the same upgrade
     * levels as the server.
     */
    private static final EntityDataAccessor<ItemStack> WEAPON =
        SynchedEntityData.m_135353_(RevolverBullet.class, EntityDataSerializers.f_135033_);
    /**
     * Server-side copy used by hit for the behavior hooks and written to NBT; it starts empty
     * until the shooting constructor or a load sets it.
     */
    private ItemStack weapon = ItemStack.f_41583_;
    /**
     * Counts steps rather than ticks, and the bullet is removed once it exceeds 200.
     */
    private int life;

    public RevolverBullet(final EntityType<? extends RevolverBullet> type, final Level level)
    {
        super(type, level);
    }

    /**
     * Starts just below the shooter's eye height; the speed is 4.5 times the weapon's speed
     * multiplier, for example 9.0 at a multiplier of 2, with an inaccuracy of 1.0.
     */
    public RevolverBullet(final Level level, final Player shooter, final ItemStack weapon)
    {
        this(Content.REVOLVER_BULLET.get(), level);
        this.m_5602_(shooter);
        // A copy is taken so that later changes to the player's held stack do not alter a bullet
        // already in flight.
        this.weapon = weapon.m_41777_();
        this.f_19804_.m_135381_(WEAPON, this.weapon);
        this.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        this.m_37251_(shooter, shooter.m_146909_(), shooter.m_146908_(), 0.0F,
            (float)(4.5 * RevolverUpgrades.speedMultiplier(weapon)), 1.0F);
    }

    @Override
    protected void m_8097_()
    {
        // The accessor needs a default before any value is set; an empty stack gives level zero
        // for every upgrade until the real weapon arrives.
        this.f_19804_.m_135372_(WEAPON, ItemStack.f_41583_);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_()
    {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_7380_(final CompoundTag tag)
    {
        super.m_7380_(tag);
        // Life is saved so that a reloaded bullet keeps its remaining range instead of starting
        // over.
        tag.m_128365_("Weapon", this.weapon.m_41739_(new CompoundTag()));
        tag.m_128405_("Life", this.life);
    }

    @Override
    protected void m_7378_(final CompoundTag tag)
    {
        super.m_7378_(tag);
        this.weapon = ItemStack.m_41712_(tag.m_128469_("Weapon"));
        // Negative saved values are clamped so a bullet never starts below zero life.
        this.life = Math.max(0, tag.m_128451_("Life"));
        // Re-syncs the loaded stack, since upgrade reads the synced value and not the field.
        this.f_19804_.m_135381_(WEAPON, this.weapon);
    }

    private int upgrade(final String name)
    {
        return RevolverUpgrades.level(this.f_19804_.m_135370_(WEAPON), name);
    }

    @Override
    public void m_8119_()
    {
        super.m_8119_();

        // Piercing blocks comes from the primal upgrade or from any behavior whose passesBlocks
        // returns true.
        boolean noclip = this.upgrade("primal") > 0;
        Player shooter = this.m_19749_() instanceof Player player ? player : null;
        for(var active : RevolverUpgrades.behaviors(this.f_19804_.m_135370_(WEAPON)))
            noclip |= active.behavior().passesBlocks(shooter, this.f_19804_.m_135370_(WEAPON), active.level());
        // Primal bullets advance many steps per tick
        int steps = this.upgrade("primal") > 0 ? 100 : 1;

        // The removal check ends the loop early once a step has discarded the bullet, although the
        // step that discarded it still runs to its end.
        for(int step = 0; step < steps && !this.m_213877_(); step++)
        {
            this.life++;

            if(this.life > 200)
            {
                this.m_146870_();
                break;
            }

            var start = this.m_20182_();
            var velocity = this.m_20184_();
            var end = start.m_82549_(velocity);
            var block = this.m_9236_().m_45547_(
                new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
            // Without noclip, the entity sweep stops at the block hit point, so entities behind a
            // wall are not hit.
            var entityEnd = !noclip && block.m_6662_() != HitResult.Type.MISS ? block.m_82450_() : end;

            // The search box is swept along the velocity and grown by 1.0, and it skips the owner,
            // dead entities and spectators.
            EntityHitResult hit = ProjectileUtil.m_37304_(this.m_9236_(), this, start, entityEnd,
                this.m_20191_().m_82369_(velocity).m_82400_(1.0),
                entity -> entity instanceof LivingEntity && entity != this.m_19749_() && entity.m_6084_() && !entity.m_5833_());
            // Damage is applied only on the server; the client steps only for movement and
            // particles.
            if(!this.m_9236_().f_46443_ && hit != null)
                this.hit((LivingEntity)hit.m_82443_());

            // A block stops the bullet only when the struck state passes the check at that
            // position; otherwise the bullet carries on.
            if(!this.m_9236_().f_46443_ && !noclip && block.m_6662_() != HitResult.Type.MISS
                && this.m_9236_().m_8055_(block.m_82425_()).m_60804_(this.m_9236_(), block.m_82425_()))
                this.m_146870_();

            this.m_146884_(end);
            // Each step scales speed by 0.99 and, unless the bullet is primal, pulls it down by
            // 0.01.
            this.m_20256_(velocity.m_82490_(0.99).m_82520_(0.0, this.upgrade("primal") > 0 ? 0.0 : -0.01, 0.0));

            if(this.m_9236_().f_46443_)
                LegacyEffects.sparkle(this.m_9236_(), this.m_20182_(), 0xEE3333, 1.5F, 1, 0.0F);

            // A second increment makes primal life run out twice as fast. Each step adds 2, so
            // after 100 steps life is 200, and step 101 would exceed the limit; a primal bullet
            // therefore lasts one tick of 100 steps.
            if(this.upgrade("primal") > 0)
                this.life++;
        }
    }

    private void hit(final LivingEntity victim)
    {
        // Players are hit only when the shooting player is allowed to harm them; otherwise the
        // bullet passes on without being removed.
        if(victim instanceof Player target && this.m_19749_() instanceof Player shooter && !shooter.m_7099_(target))
            return;

        // Base damage 14; power 2 gives 14 × 1.1² ≈ 16.94, and each later factor multiplies onto
        // that.
        float damage = 14.0F;
        damage *= Math.pow(1.1F, this.upgrade("power"));
        if(RevolverUpgrades.silverVulnerable(victim))
            damage *= Math.pow(1.2F, this.upgrade("silver"));
        if(victim.m_6336_() == MobType.f_21642_)
            damage *= Math.pow(1.2F, this.upgrade("bane_of_arthropods"));
        if(victim instanceof EldritchMob || victim instanceof EnderMan)
            damage *= Math.pow(1.2F, this.upgrade("bane_of_eldritch"));
        if(victim instanceof Player)
            damage *= Math.pow(1.2F, this.upgrade("dueling"));
        if(this.upgrade("eldritch") > 0)
        {
            boolean boss = victim instanceof EnderDragon
                || victim instanceof WitherBoss
                || victim instanceof EldritchWardenEntity
                || victim instanceof EldritchGolemEntity
                || victim.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_,
                    new ResourceLocation("forge", "bosses")));
            // Bosses take 1.3 per level, for example 1.69 at level 2; every other victim takes a
            // flat 0.8333.
            damage *= boss ? Math.pow(1.3F, this.upgrade("eldritch")) : 0.8333333F;
        }
        if(this.upgrade("piercing") > 0)
            damage *= 1.1F;
        if(this.upgrade("tainted") > 0)
            damage *= victim instanceof TaintedMob ? 0.625 : Math.pow(1.2F, this.upgrade("tainted"));

        Player shooter = this.m_19749_() instanceof Player player ? player : null;
        var behaviors = RevolverUpgrades.behaviors(this.weapon);
        for(var active : behaviors)
            damage = active.behavior().damageStart(victim, shooter, this.weapon, active.level(), damage);
        // The primal doubling sits between the two hook passes, so changes made by damageStart are
        // doubled and those made by damageEnd are not.
        if(this.upgrade("primal") > 0)
            damage *= 2.0F;
        for(var active : behaviors)
            damage = active.behavior().damageEnd(victim, shooter, this.weapon, active.level(), damage);
        // NaN, infinite or negative results from the hooks become zero before the hurt call.
        if(!Float.isFinite(damage) || damage < 0.0F)
            damage = 0.0F;

        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_,
            new ResourceLocation("thaumicbases", "revolver"));
        DamageSource source = new DamageSource(
            this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(key),
            this, this.m_19749_());
        // The bullet is the direct source and its owner the causing entity; the status effects,
        // research points and afterHit hooks run only when the hurt call accepts the damage.
        boolean accepted = victim.m_6469_(source, damage);
        // A piercing bullet survives the hit unless a hook says otherwise; without piercing it is
        // always removed.
        boolean destroy = this.upgrade("piercing") == 0;

        if(accepted)
        {
            // The flux taint has a 10% chance per accepted hit and lasts 200 ticks at amplifier 1.
            if(this.upgrade("tainted") > 0 && this.f_19796_.m_188500_() <= 0.1)
                victim.m_7292_(new MobEffectInstance(TCEffects.FLUX_TAINT.get(), 200, 1, true, true));
            if(this.upgrade("poisoned") > 0)
                victim.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 1, true, true));

            // Grant research points for a random number of the victim's aspects
            if(this.upgrade("knowledge") > 0 && !victim.m_6084_() && this.m_19749_() instanceof ServerPlayer player
                && this.f_19796_.m_188503_(Math.max(1, 7 - this.upgrade("knowledge"))) == 0)
                EntityAspects.resolve(victim).ifPresent(result -> {
                    for(Aspect aspect : result.aspects().aspects())
                    {
                        ThaumcraftApiHelper.addResearchPoints(player,
                            thaumcraft.api.aspects.Aspect.getAspect(aspect.tag()), (short)1);
                        // The coin flip comes after each grant, so the first aspect always gets a
                        // point and each further one has half the chance of the one before.
                        if(this.f_19796_.m_188499_())
                            break;
                    }
                });

            // A single false from the hooks destroys a piercing bullet too.
            for(var active : behaviors)
                destroy |= !active.behavior().afterHit(victim, shooter, this.weapon, active.level(), damage);
        }

        if(destroy)
            this.m_146870_();
    }
}
