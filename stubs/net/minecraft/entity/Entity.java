// Stand-in for Minecraft 1.14.4 net.minecraft.entity.Entity (only what RSMC uses).
package net.minecraft.entity;

import java.util.UUID;
import java.util.Random;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.DoubleNBT;
import net.minecraft.nbt.FloatNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.INameable;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.fml.network.FMLPlayMessages;

/** Position, rotation, world, UUID, persistent data and capabilities (AttachCapabilitiesEvent posted on construction). */
public abstract class Entity extends CapabilityProvider<Entity> implements INameable {
    /**
     * Keeps fields and saved data only, with no bounding box, physics or most vanilla state, so
     * several methods here do less than Minecraft's.
     */
    private final EntityType<?> type;
    /** world / field_70170_p: the same World, kept in step by setWorld. */
    public World world;
    public World field_70170_p;
    public DimensionType field_71093_bK;
    public double field_70165_t, field_70163_u, field_70161_v;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public int field_70173_aa;
    public boolean removed;
    protected final Random rand = new Random();
    protected UUID entityUniqueID = UUID.randomUUID();
    private Vec3d motion = Vec3d.ZERO;
    private boolean sneaking;
    private CompoundNBT persistentData;

    public Entity(EntityType<?> type, World world) {
        super(Entity.class);
        this.type = type;
        setWorld(world);
        gatherCapabilities();
    }

    public EntityType<?> getType() {
        return type;
    }

    public void setWorld(World world) {
        this.world = this.field_70170_p = world;
        // Also sets the dimension from the world, which Minecraft's setWorld leaves alone.
        if (world != null && world.dimension != null) field_71093_bK = world.dimension.getType();
    }

    public UUID getUniqueID() {
        return entityUniqueID;
    }

    public void setUniqueId(UUID id) {
        entityUniqueID = id;
    }

    public void setPosition(double x, double y, double z) {
        // No bounding box is moved; Minecraft's setPosition also recentres it.
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        setPosition(x, y, z);
        field_70126_B = field_70177_z = yaw;
        field_70127_C = field_70125_A = pitch;
    }

    public BlockPos getPosition() {
        return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
    }

    public Vec3d getMotion() {
        return motion;
    }

    public void setMotion(Vec3d motion) {
        this.motion = motion;
    }

    public float getEyeHeight() {
        return type == null ? 0 : type.getHeight() * 0.85F;
    }

    public Vec3d getEyePosition(float partialTicks) {
        // partialTicks is ignored; Minecraft interpolates between the previous and current
        // position.
        return new Vec3d(field_70165_t, field_70163_u + getEyeHeight(), field_70161_v);
    }

    /** Unit vector along rotationYaw / rotationPitch (yaw 0 = south, pitch 90 = down). */
    public Vec3d getLookVec() {
        double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
        return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Direction getHorizontalFacing() {
        return Direction.fromAngle(field_70177_z);
    }

    /** getDistanceSq */
    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double getDistanceSq(double x, double y, double z) {
        return func_70092_e(x, y, z);
    }

    public double getDistanceSq(Entity other) {
        return getDistanceSq(other.field_70165_t, other.field_70163_u, other.field_70161_v);
    }

    /** isSneaking */
    public boolean func_70093_af() {
        return sneaking;
    }

    public boolean isSneaking() {
        return func_70093_af();
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** sendMessage: entities ignore chat; players record it. */
    public void func_145747_a(ITextComponent component) {
    }

    public void sendMessage(ITextComponent component) {
        func_145747_a(component);
    }

    /** attackEntityFrom */
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public boolean attackEntityFrom(DamageSource source, float amount) {
        return func_70097_a(source, amount);
    }

    /** playSound: no sound here. */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        func_184185_a(sound, volume, pitch);
    }

    /** createSpawnPacket: vanilla's spawn packet, from which the client builds vanilla entity types only (a mod
     *  entity returns NetworkHooks.getEntitySpawningPacket(this)). */
    public IPacket<?> createSpawnPacket() {
        FMLPlayMessages.SpawnEntity spawn = new FMLPlayMessages.SpawnEntity(this);
        return (IPacket<ClientWorld>) world -> { if (type.getRegistryName().getNamespace().equals("minecraft")) spawn.processPacket(world); };
    }

    public void tick() {
        // Only counts ticks, where Minecraft's tick also runs base updates such as fire, portals
        // and water.
        field_70173_aa++;
    }

    public void remove() {
        removed = true;
    }

    public boolean isAlive() {
        return !removed;
    }

    @Override
    public ITextComponent func_200200_C_() {
        // Always the type's name, where Minecraft returns a custom name when one is set.
        return new TranslationTextComponent(type.getTranslationKey());
    }

    /** Forge: data kept with the entity under "ForgeData". */
    public CompoundNBT getPersistentData() {
        if (persistentData == null) persistentData = new CompoundNBT();
        return persistentData;
    }

    /** Saves position, rotation, UUID, ForgeData, ForgeCaps, then writeAdditional. */
    public CompoundNBT writeWithoutTypeId(CompoundNBT nbt) {
        // Writes no motion, fire, air, custom name or other vanilla flags, which Minecraft's save
        // includes.
        ListNBT pos = new ListNBT();
        pos.add(new DoubleNBT(field_70165_t));
        pos.add(new DoubleNBT(field_70163_u));
        pos.add(new DoubleNBT(field_70161_v));
        nbt.put("Pos", pos);
        ListNBT rotation = new ListNBT();
        rotation.add(new FloatNBT(field_70177_z));
        rotation.add(new FloatNBT(field_70125_A));
        nbt.put("Rotation", rotation);
        nbt.putUniqueId("UUID", entityUniqueID);
        if (persistentData != null) nbt.put("ForgeData", persistentData.copy());
        nbt.put("ForgeCaps", serializeCaps());
        writeAdditional(nbt);
        return nbt;
    }

    public void read(CompoundNBT nbt) {
        ListNBT pos = nbt.getList("Pos", 6);
        ListNBT rotation = nbt.getList("Rotation", 5);
        setLocationAndAngles(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2), rotation.getFloat(0), rotation.getFloat(1));
        if (nbt.hasUniqueId("UUID")) entityUniqueID = nbt.getUniqueId("UUID");
        if (nbt.contains("ForgeData", 10)) persistentData = nbt.getCompound("ForgeData").copy();
        if (nbt.contains("ForgeCaps", 10)) deserializeCaps(nbt.getCompound("ForgeCaps"));
        readAdditional(nbt);
    }

    protected void readAdditional(CompoundNBT nbt) {
    }

    protected void writeAdditional(CompoundNBT nbt) {
    }
}
