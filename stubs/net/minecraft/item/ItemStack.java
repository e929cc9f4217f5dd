// Stand-in for Minecraft 1.14.4 net.minecraft.item.ItemStack (only what RSMC uses).
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;
import org.jetbrains.annotations.Nullable;

/** Item + count + optional tag (damage in tag "Damage"); capabilities come from Item.initCapabilities. */
public final class ItemStack extends CapabilityProvider<ItemStack> {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);
    public static final ItemStack EMPTY = field_190927_a;

    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundNBT tag;

    public ItemStack(IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(IItemProvider item, int count) {
        this(item, count, null);
    }

    /** capNBT: saved capability data ("ForgeCaps") handed to the new stack's providers. */
    public ItemStack(IItemProvider item, int count, @Nullable CompoundNBT capNBT) {
        super(ItemStack.class);
        this.item = item == null ? null : item.asItem();
        this.count = count;
        if (this.item != null) {
            gatherCapabilities(this.item.initCapabilities(this, capNBT));
            if (capNBT != null) deserializeCaps(capNBT);
        }
    }

    /** read: {id, Count, tag, ForgeCaps} as written by write/serializeNBT; unknown ids give EMPTY. */
    public static ItemStack func_199557_a(CompoundNBT nbt) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.getString("id")));
        if (item == null) return EMPTY;
        // Count is read as an int here, while vanilla reads it with getByte, so a count stored
        // above 127 survives this stub but wraps in vanilla.
        ItemStack stack = new ItemStack(item, nbt.getInt("Count"), nbt.contains("ForgeCaps", 10) ? nbt.getCompound("ForgeCaps") : null);
        if (nbt.contains("tag", 10)) stack.tag = nbt.getCompound("tag").copy();
        return stack;
    }

    public static ItemStack read(CompoundNBT nbt) {
        return func_199557_a(nbt);
    }

    public CompoundNBT write(CompoundNBT nbt) {
        ResourceLocation id = getItem().getRegistryName();
        nbt.putString("id", id == null ? "minecraft:air" : id.toString());
        // Vanilla always writes Count as a byte; this stub writes an int when the count does not
        // fit, so 200 stays an int tag instead of wrapping to -56.
        if (count == (byte) count) nbt.putByte("Count", (byte) count);
        else nbt.putInt("Count", count);
        if (tag != null) nbt.put("tag", tag.copy());
        CompoundNBT caps = serializeCaps();
        if (caps != null && !caps.isEmpty()) nbt.put("ForgeCaps", caps);
        return nbt;
    }

    public CompoundNBT serializeNBT() {
        return write(new CompoundNBT());
    }

    /** isEmpty */
    public boolean func_190926_b() {
        return this == EMPTY || item == null || item == Items.AIR || count <= 0;
    }

    public boolean isEmpty() {
        return func_190926_b();
    }

    /** getItem (AIR for empty stacks) */
    public Item func_77973_b() {
        return isEmpty() ? Items.AIR : item;
    }

    public Item getItem() {
        return func_77973_b();
    }

    /** getCount */
    public int func_190916_E() {
        return isEmpty() ? 0 : count;
    }

    public int getCount() {
        return func_190916_E();
    }

    /** setCount */
    public void func_190920_e(int count) {
        this.count = count;
    }

    public void setCount(int count) {
        func_190920_e(count);
    }

    public void grow(int amount) {
        setCount(count + amount);
    }

    public void shrink(int amount) {
        grow(-amount);
    }

    /** Splits off up to amount items into a new stack. */
    public ItemStack split(int amount) {
        int n = Math.min(amount, getCount());
        ItemStack result = copy();
        result.setCount(n);
        shrink(n);
        return result;
    }

    /** copy (deep-copies the tag and the capability data) */
    public ItemStack func_77946_l() {
        if (isEmpty()) return EMPTY;
        CompoundNBT caps = serializeCaps();
        ItemStack copy = new ItemStack(item, count, caps == null || caps.isEmpty() ? null : caps);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }

    public ItemStack copy() {
        return func_77946_l();
    }

    /** getTag */
    @Nullable
    public CompoundNBT func_77978_p() {
        return tag;
    }

    @Nullable
    public CompoundNBT getTag() {
        return func_77978_p();
    }

    public void setTag(@Nullable CompoundNBT tag) {
        this.tag = tag;
    }

    public boolean hasTag() {
        return tag != null;
    }

    /** getOrCreateTag */
    public CompoundNBT func_196082_o() {
        if (tag == null) tag = new CompoundNBT();
        return tag;
    }

    public CompoundNBT getOrCreateTag() {
        return func_196082_o();
    }

    /** getMaxStackSize */
    public int func_77976_d() {
        return getItem().getItemStackLimit(this);
    }

    public int getMaxStackSize() {
        return func_77976_d();
    }

    public boolean isStackable() {
        return getMaxStackSize() > 1 && (!isDamageable() || !isDamaged());
    }

    public boolean isDamageable() {
        // Vanilla also returns false when the tag has Unbreakable set to true; this stub ignores
        // that flag, so such stacks still take damage.
        return !isEmpty() && getItem().getMaxDamage(this) > 0;
    }

    public int getMaxDamage() {
        return getItem().getMaxDamage(this);
    }

    public int getDamage() {
        return tag == null ? 0 : tag.getInt("Damage");
    }

    public void setDamage(int damage) {
        getOrCreateTag().putInt("Damage", Math.max(0, damage));
    }

    /** isDamaged */
    public boolean func_77951_h() {
        return isDamageable() && getDamage() > 0;
    }

    public boolean isDamaged() {
        return func_77951_h();
    }

    /** Adds damage; true when the stack is now broken. */
    public boolean attemptDamageItem(int amount, Random random, @Nullable PlayerEntity player) {
        if (!isDamageable() || amount <= 0) return false;
        // Vanilla lets the Unbreaking enchantment cancel some points using the random argument;
        // this stub ignores random and applies the whole amount.
        setDamage(getDamage() + amount);
        return getDamage() >= getMaxDamage();
    }

    /** damageItem: on the server, not for creative players; a broken stack calls onBroken and loses one item. */
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        if (entity.world.isRemote || (entity instanceof PlayerEntity && ((PlayerEntity) entity).abilities.field_75098_d))
            return;
        if (attemptDamageItem(amount, entity.getRNG(), null)) {
            onBroken.accept(entity);
            shrink(1);
            setDamage(0);
        }
    }

    public <T extends LivingEntity> void damageItem(int amount, T entity, Consumer<T> onBroken) {
        func_222118_a(amount, entity, onBroken);
    }

    /** getDisplayName */
    public ITextComponent func_200301_q() {
        // Vanilla first returns the custom name stored under the display tag's Name entry; this
        // stub always uses the item's name.
        return getItem().getDisplayName(this);
    }

    public ITextComponent getDisplayName() {
        return func_200301_q();
    }

    public String getTranslationKey() {
        return getItem().getTranslationKey(this);
    }

    /** getTooltip: the name, then the item's addInformation lines. */
    public List<ITextComponent> func_82840_a(@Nullable PlayerEntity player, ITooltipFlag flag) {
        List<ITextComponent> list = new ArrayList<>();
        // Vanilla's tooltip also adds lines such as enchantments and attribute modifiers; this
        // stub lists only the name and the addInformation output.
        list.add(getDisplayName());
        getItem().addInformation(this, player == null ? null : player.world, list, flag);
        return list;
    }

    public List<ITextComponent> getTooltip(@Nullable PlayerEntity player, ITooltipFlag flag) {
        return func_82840_a(player, flag);
    }

    public boolean isEnchanted() {
        return tag != null && !tag.getList("Enchantments", 10).isEmpty();
    }

    /** hasEffect */
    public boolean func_77962_s() {
        return getItem().hasEffect(this);
    }

    public boolean hasEffect() {
        return func_77962_s();
    }

    /** Forge: the slot the item says it goes into (null = vanilla choice). */
    @Nullable
    public EquipmentSlotType getEquipmentSlot() {
        return getItem().getEquipmentSlot(this);
    }

    public float getDestroySpeed(BlockState state) {
        return getItem().getDestroySpeed(this, state);
    }

    public boolean canHarvestBlock(BlockState state) {
        return getItem().canHarvestBlock(this, state);
    }

    public void hitEntity(LivingEntity target, PlayerEntity attacker) {
        getItem().hitEntity(this, target, attacker);
    }

    public void onBlockDestroyed(World world, BlockState state, BlockPos pos, PlayerEntity player) {
        getItem().onBlockDestroyed(this, world, state, pos, player);
    }

    public ActionResultType onItemUseFirst(ItemUseContext context) {
        return getItem().onItemUseFirst(this, context);
    }

    public ActionResultType onItemUse(ItemUseContext context) {
        return getItem().onItemUse(context);
    }

    public boolean isItemEqual(ItemStack other) {
        return !other.isEmpty() && getItem() == other.getItem();
    }

    /** areItemStackTagsEqual */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.isEmpty() || b.isEmpty()) return a.isEmpty() && b.isEmpty();
        // Forge also requires the two stacks' capabilities to be compatible; this stub compares
        // tags only, and areItemStacksEqual inherits that.
        return a.tag == null ? b.tag == null : a.tag.equals(b.tag);
    }

    public static boolean areItemStackTagsEqual(ItemStack a, ItemStack b) {
        return func_77970_a(a, b);
    }

    /** areItemsEqual */
    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        return a == b || (!a.isEmpty() && !b.isEmpty() && a.isItemEqual(b));
    }

    public static boolean areItemsEqual(ItemStack a, ItemStack b) {
        return func_179545_c(a, b);
    }

    public static boolean areItemStacksEqual(ItemStack a, ItemStack b) {
        if (a.isEmpty() || b.isEmpty()) return a.isEmpty() && b.isEmpty();
        return a.getCount() == b.getCount() && a.getItem() == b.getItem() && areItemStackTagsEqual(a, b);
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
