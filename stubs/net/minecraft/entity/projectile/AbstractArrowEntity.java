// Stand-in for Minecraft 1.14.4 net.minecraft.entity.projectile.AbstractArrowEntity (only what RSMC uses).
package net.minecraft.entity.projectile;

import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import org.jetbrains.annotations.Nullable;

/** A shot projectile: shooter, direction/velocity, damage, pickup rule. It is not flown here. */
public abstract class AbstractArrowEntity extends Entity implements IProjectile {
    public PickupStatus pickupStatus = PickupStatus.DISALLOWED;
    public int arrowShake;
    @Nullable
    protected UUID shootingEntity;
    private double damage = 2.0D;

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
        this(type, world);
        setPosition(x, y, z);
    }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
        this(type, shooter.field_70165_t, shooter.field_70163_u + shooter.getEyeHeight() - 0.1D, shooter.field_70161_v, world);
        setShooter(shooter);
    }

    public void setShooter(@Nullable Entity shooter) {
        shootingEntity = shooter == null ? null : shooter.getUniqueID();
        if (shooter instanceof PlayerEntity) pickupStatus = PickupStatus.ALLOWED;
    }

    @Nullable
    public UUID getShooterId() {
        return shootingEntity;
    }

    /** The shooter, when it is in this world. */
    @Nullable
    public Entity getShooter() {
        for (Entity entity : world.getAllEntities()) if (entity.getUniqueID().equals(shootingEntity)) return entity;
        return null;
    }

    /** onEntityHit (public here, where projectiles are not flown): the entity is hurt by this projectile for its shooter,
     *  by its speed times its damage; a hurt entity ends the projectile. */
    public void onEntityHit(EntityRayTraceResult hit) {
        Entity shooter = getShooter();
        // No critical bonus, fire or knockback here, and a failed hit leaves the projectile
        // untouched, where vanilla turns it back at a tenth of its speed.
        int amount = (int) Math.ceil(Math.max(getMotion().length() * damage, 0.0D));
        if (hit.getEntity().attackEntityFrom(new IndirectEntityDamageSource("arrow", this, shooter == null ? this : shooter), amount)) remove();
    }

    public double getDamage() {
        return damage;
    }

    public void setDamage(double damage) {
        this.damage = damage;
    }

    /** The stack a player picks up. */
    protected ItemStack getArrowStack() {
        // Abstract in vanilla; here it gives an empty stack unless a subclass overrides it.
        return ItemStack.EMPTY;
    }

    /** Shoots along the shooter's pitch and yaw. */
    public void shoot(Entity shooter, float pitch, float yaw, float roll, float velocity, float inaccuracy) {
        double p = Math.toRadians(pitch), y = Math.toRadians(yaw);
        // Roll and the shooter's own motion are ignored here; vanilla adds roll to the pitch for
        // the vertical part and adds the shooter's motion.
        shoot(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p), velocity, inaccuracy);
    }

    @Override
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3d dir = new Vec3d(x, y, z).normalize();
        dir = dir.add(rand.nextGaussian() * 0.0075D * inaccuracy, rand.nextGaussian() * 0.0075D * inaccuracy,
                rand.nextGaussian() * 0.0075D * inaccuracy).scale(velocity);
        setMotion(dir);
        field_70126_B = field_70177_z = (float) Math.toDegrees(Math.atan2(dir.x, dir.z));
        field_70127_C = field_70125_A = (float) Math.toDegrees(Math.atan2(dir.y, Math.sqrt(dir.x * dir.x + dir.z * dir.z)));
    }

    @Override
    protected void writeAdditional(CompoundNBT nbt) {
        nbt.putByte("pickup", (byte) pickupStatus.ordinal());
        nbt.putDouble("damage", damage);
        if (shootingEntity != null) nbt.putUniqueId("OwnerUUID", shootingEntity);
    }

    @Override
    protected void readAdditional(CompoundNBT nbt) {
        pickupStatus = PickupStatus.values()[nbt.getByte("pickup")];
        damage = nbt.getDouble("damage");
        shootingEntity = nbt.hasUniqueId("OwnerUUID") ? nbt.getUniqueId("OwnerUUID") : null;
    }

    public enum PickupStatus {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
