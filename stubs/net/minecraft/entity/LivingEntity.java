// Stand-in for Minecraft 1.14.4 net.minecraft.entity.LivingEntity (only what RSMC uses).
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** Health, held items and armour (players: backed by their inventory). */
public abstract class LivingEntity extends Entity {
    /**
     * Equipment sits in a plain slot map and health in a clamped float, with far less damage
     * handling than Minecraft.
     */
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private float health = getMaxHealth();
    /**
     * Never changed here, where Minecraft sets it when an item starts being used.
     */
    private Hand activeHand = Hand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        // Fixed at 20, where Minecraft reads the max-health attribute.
        return 20.0F;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0;
    }

    /** attackEntityFrom: Forge's LivingHurtEvent, then the damage it leaves off the health (server side). */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (world.isRemote || health <= 0) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        // No armour, hurt cooldown, knockback or death handling and no LivingAttackEvent, all of
        // which Minecraft's damage path has.
        if (!MinecraftForge.EVENT_BUS.post(event)) setHealth(health - Math.max(0, event.getAmount()));
        return true;
    }

    /** getItemStackFromSlot */
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public ItemStack getItemStackFromSlot(EquipmentSlotType slot) {
        return func_184582_a(slot);
    }

    public void setItemStackToSlot(EquipmentSlotType slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    /** getHeldItem */
    public ItemStack func_184586_b(Hand hand) {
        return getItemStackFromSlot(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
    }

    public ItemStack getHeldItem(Hand hand) {
        return func_184586_b(hand);
    }

    /** getHeldItemMainhand */
    public ItemStack func_184614_ca() {
        return getHeldItem(Hand.MAIN_HAND);
    }

    public ItemStack getHeldItemMainhand() {
        return func_184614_ca();
    }

    /** getHeldItemOffhand */
    public ItemStack func_184592_cb() {
        return getHeldItem(Hand.OFF_HAND);
    }

    public ItemStack getHeldItemOffhand() {
        return func_184592_cb();
    }

    /** setHeldItem */
    public void func_184611_a(Hand hand, ItemStack stack) {
        setItemStackToSlot(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
    }

    public void setHeldItem(Hand hand, ItemStack stack) {
        func_184611_a(hand, stack);
    }

    /** getRNG */
    public Random func_70681_au() {
        return rand;
    }

    public Random getRNG() {
        return func_70681_au();
    }

    /** getActiveHand */
    public Hand func_184600_cs() {
        return activeHand;
    }

    public Hand getActiveHand() {
        return func_184600_cs();
    }

    /** sendBreakAnimation: client effect only. */
    public void func_213334_d(Hand hand) {
    }

    public void sendBreakAnimation(Hand hand) {
        func_213334_d(hand);
    }
}
