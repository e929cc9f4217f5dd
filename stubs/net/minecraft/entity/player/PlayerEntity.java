// Stand-in for Minecraft 1.14.4 net.minecraft.entity.player.PlayerEntity (only what RSMC uses).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.stats.Stat;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.jetbrains.annotations.Nullable;

/** Inventory, abilities, open container; records every chat message sent to it in receivedMessages. */
public abstract class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public final PlayerInventory inventory = field_71071_by;
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    public final PlayerAbilities abilities = field_71075_bZ;
    /** The player's own inventory window (the open container when no other is open). */
    public final Container field_71069_bz = new PlayerContainer(inventory);
    public final Container container = field_71069_bz;
    /** openContainer (SRG name only; set it, e.g. when a window opens, and reset it to container on close) */
    public Container field_71070_bA = container;
    /** Every chat message sent to this player, in order. */
    public final List<ITextComponent> receivedMessages = new ArrayList<>();
    private final GameProfile gameProfile;

    public PlayerEntity(World world, GameProfile profile) {
        super(EntityType.PLAYER, world);
        this.gameProfile = profile;
        if (profile.getId() != null) setUniqueId(profile.getId());
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    @Override
    public ITextComponent func_200200_C_() {
        return new StringTextComponent(gameProfile.getName());
    }

    @Override
    public float getEyeHeight() {
        return 1.62F;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        receivedMessages.add(component);
    }

    /** Held items and armour live in the inventory. */
    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        switch (slot) {
            case MAINHAND: return inventory.getCurrentItem();
            case OFFHAND: return inventory.offHandInventory.get(0);
            default: return inventory.armorInventory.get(slot.getIndex());
        }
    }

    @Override
    public void setItemStackToSlot(EquipmentSlotType slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND: inventory.mainInventory.set(inventory.currentItem, stack); break;
            case OFFHAND: inventory.offHandInventory.set(0, stack); break;
            default: inventory.armorInventory.set(slot.getIndex(), stack);
        }
    }

    /** The game's player data keeps the inventory (as IInventory index and stack) and the selected hotbar slot. */
    @Override
    protected void writeAdditional(CompoundNBT nbt) {
        ListNBT items = new ListNBT();
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (stack.isEmpty()) continue;
            CompoundNBT tag = stack.write(new CompoundNBT());
            tag.putByte("Slot", (byte) i);
            items.add(tag);
        }
        nbt.put("Inventory", items);
        nbt.putInt("SelectedItemSlot", inventory.currentItem);
    }

    @Override
    protected void readAdditional(CompoundNBT nbt) {
        ListNBT items = nbt.getList("Inventory", 10);
        for (int i = 0; i < items.size(); i++) inventory.func_70299_a(items.getCompound(i).getByte("Slot") & 255, ItemStack.read(items.getCompound(i)));
        inventory.currentItem = nbt.getInt("SelectedItemSlot");
    }

    /** isCreative */
    public boolean func_184812_l_() {
        return abilities.field_75098_d;
    }

    public boolean isCreative() {
        return func_184812_l_();
    }

    /** canPlayerEdit */
    public boolean func_175151_a(BlockPos pos, Direction face, ItemStack stack) {
        return abilities.allowEdit;
    }

    public boolean canPlayerEdit(BlockPos pos, Direction face, ItemStack stack) {
        return func_175151_a(pos, face, stack);
    }

    /** addStat: statistics are not kept. */
    public void func_71029_a(Stat<?> stat) {
    }

    public void addStat(Stat<?> stat) {
        func_71029_a(stat);
    }

    /** dropItem: puts the stack into the world as an ItemEntity at the player's eyes. */
    @Nullable
    public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) {
        if (stack.isEmpty()) return null;
        ItemEntity entity = new ItemEntity(world, field_70165_t, field_70163_u + getEyeHeight() - 0.3D, field_70161_v, stack);
        entity.setPickupDelay(40);
        world.addEntity(entity);
        return entity;
    }

    @Nullable
    public ItemEntity dropItem(ItemStack stack, boolean traceItem) {
        return func_71019_a(stack, traceItem);
    }

    /** Closes the open window: its onContainerClosed runs, then the player's own container is open again. */
    public void func_71053_j() {
        field_71070_bA.onContainerClosed(this);
        field_71070_bA = container;
    }

    public void closeScreen() {
        func_71053_j();
    }

    /** An attack: the attack damage attribute (base 1; no item here adds to it) as the player's damage, then the held
     *  item hits the hurt target. */
    public void attackTargetEntityWithCurrentItem(Entity target) {
        ItemStack held = getHeldItemMainhand();
        if (target.attackEntityFrom(new EntityDamageSource("player", this), 1.0F) && target instanceof LivingEntity && !held.isEmpty())
            held.hitEntity((LivingEntity) target, this);
    }

    /** Forge: how fast the held item digs the block, as PlayerEvent.BreakSpeed leaves it (-1 when cancelled). */
    public float getDigSpeed(BlockState state, BlockPos pos) {
        ItemStack held = getHeldItemMainhand();
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(this, state, held.isEmpty() ? 1.0F : held.getDestroySpeed(state), pos);
        return MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getNewSpeed();
    }
}
