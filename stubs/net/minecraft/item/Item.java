// Stand-in for Minecraft 1.14.4 net.minecraft.item.Item (only what RSMC uses).
package net.minecraft.item;

import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistryEntry;
import org.jetbrains.annotations.Nullable;

/** Game code calls the MCP names; they delegate to the SRG names, which hold the default behaviour. */
public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    /** Block -> its item; filled by BlockItem. */
    public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();
    protected static final Random field_77697_d = new Random();
    protected static final Random random = field_77697_d;

    @Nullable
    protected final ItemGroup group;
    private final int maxStackSize;
    private final int maxDamage;
    private final Map<ToolType, Integer> toolClasses;
    private String translationKey;

    public Item(Item.Properties properties) {
        this.group = properties.group;
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.toolClasses = new HashMap<>(properties.toolClasses);
    }

    @Override
    public Item func_199767_j() {
        return this;
    }

    /** Forge IForgeItem.getItem */
    public Item getItem() {
        return this;
    }

    /** isInGroup */
    protected boolean func_194125_a(ItemGroup group) {
        // Vanilla and Forge also accept the search tab and any tab from getCreativeTabs; here only
        // the item's own group matches, so the search tab never lists the item.
        return this.group != null && this.group == group;
    }

    protected boolean isInGroup(ItemGroup group) {
        return func_194125_a(group);
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public int getItemStackLimit(ItemStack stack) {
        return getMaxStackSize();
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public int getMaxDamage(ItemStack stack) {
        return getMaxDamage();
    }

    public boolean isDamageable() {
        return maxDamage > 0;
    }

    /** getTranslationKey(): "item.<namespace>.<path>". */
    public String func_77658_a() {
        if (translationKey == null && getRegistryName() != null)
            translationKey = "item." + getRegistryName().getNamespace() + "." + getRegistryName().getPath().replace('/', '.');
        return translationKey == null ? "item.unregistered" : translationKey;
    }

    public String getTranslationKey() {
        return func_77658_a();
    }

    /** getTranslationKey(stack) */
    public String func_77667_c(ItemStack stack) {
        return getTranslationKey();
    }

    public String getTranslationKey(ItemStack stack) {
        return func_77667_c(stack);
    }

    public ITextComponent getName() {
        return new TranslationTextComponent(getTranslationKey());
    }

    /** getDisplayName */
    public ITextComponent func_200295_i(ItemStack stack) {
        return new TranslationTextComponent(getTranslationKey(stack));
    }

    public ITextComponent getDisplayName(ItemStack stack) {
        return func_200295_i(stack);
    }

    /** onItemRightClick */
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        return new ActionResult<>(ActionResultType.PASS, player.getHeldItem(hand));
    }

    public ActionResult<ItemStack> onItemRightClick(World world, PlayerEntity player, Hand hand) {
        return func_77659_a(world, player, hand);
    }

    /** onItemUse */
    public ActionResultType func_195939_a(ItemUseContext context) {
        return ActionResultType.PASS;
    }

    public ActionResultType onItemUse(ItemUseContext context) {
        return func_195939_a(context);
    }

    /** Forge: called before the block is activated. */
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
        return ActionResultType.PASS;
    }

    /** Forge: whether a sneaking player's right click with this item still activates the block. */
    public boolean doesSneakBypassUse(ItemStack stack, IWorldReader world, BlockPos pos, PlayerEntity player) {
        return false;
    }

    /** addInformation */
    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
    }

    public void addInformation(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
        func_77624_a(stack, world, tooltip, flag);
    }

    /** fillItemGroup */
    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
        if (isInGroup(group)) items.add(new ItemStack(this));
    }

    public void fillItemGroup(ItemGroup group, NonNullList<ItemStack> items) {
        func_150895_a(group, items);
    }

    /** getDestroySpeed */
    public float func_150893_a(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return func_150893_a(stack, state);
    }

    /** hitEntity */
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public boolean hitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return func_77644_a(stack, target, attacker);
    }

    /** onBlockDestroyed */
    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity entity) {
        return false;
    }

    public boolean onBlockDestroyed(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity entity) {
        return func_179218_a(stack, world, state, pos, entity);
    }

    /** Forge */
    public boolean canHarvestBlock(ItemStack stack, BlockState state) {
        return false;
    }

    /** hasEffect (the glint) */
    public boolean hasEffect(ItemStack stack) {
        return stack.isEnchanted();
    }

    /** Forge: the slot this stack goes into, or null for the vanilla choice. */
    @Nullable
    public EquipmentSlotType getEquipmentSlot(ItemStack stack) {
        return null;
    }

    /** Forge: the stack fits the slot it would be equipped in. */
    public boolean canEquip(ItemStack stack, EquipmentSlotType armorType, Entity entity) {
        // Forge's default asks MobEntity.getSlotForItemStack, which also sends carved pumpkins and
        // skulls to HEAD, the elytra to CHEST and shields to OFFHAND; this stub knows only
        // ArmorItem, so those items resolve to MAINHAND.
        EquipmentSlotType slot = stack.getEquipmentSlot();
        if (slot == null)
            slot = stack.getItem() instanceof ArmorItem ? ((ArmorItem) stack.getItem()).func_185083_B_() : EquipmentSlotType.MAINHAND;
        return slot == armorType;
    }

    /** Forge */
    @Nullable
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
        return null;
    }

    public Set<ToolType> getToolTypes(ItemStack stack) {
        return toolClasses.keySet();
    }

    public int getHarvestLevel(ItemStack stack, ToolType tool, @Nullable PlayerEntity player, @Nullable BlockState state) {
        return toolClasses.getOrDefault(tool, -1);
    }

    /** Forge: the capability provider of a new stack of this item (null = none). */
    @Nullable
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundNBT nbt) {
        return null;
    }

    /** Forge, client only: no font renderer in the stand-in. */
    @Nullable
    public FontRenderer getFontRenderer(ItemStack stack) {
        return null;
    }

    /** rayTrace: from the player's eyes along its look, 5 blocks; a miss still yields a (MISS) BlockRayTraceResult. */
    protected static RayTraceResult func_219968_a(World world, PlayerEntity player, RayTraceContext.FluidMode fluidMode) {
        Vec3d start = player.getEyePosition(1.0F);
        // Forge takes the reach from the player's REACH_DISTANCE attribute; this stub uses a fixed
        // length whatever that attribute holds.
        Vec3d end = start.add(player.getLookVec().scale(5.0D));
        return world.rayTraceBlocks(new RayTraceContext(start, end, RayTraceContext.BlockMode.OUTLINE, fluidMode, player));
    }

    protected static RayTraceResult rayTrace(World world, PlayerEntity player, RayTraceContext.FluidMode fluidMode) {
        return func_219968_a(world, player, fluidMode);
    }

    @Override
    public String toString() {
        return getRegistryName() == null ? super.toString() : getRegistryName().getPath();
    }

    public static class Properties {
        private ItemGroup group;
        private int maxStackSize = 64;
        private int maxDamage;
        private final Map<ToolType, Integer> toolClasses = new HashMap<>();

        /** group */
        public Item.Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }

        public Item.Properties group(ItemGroup group) {
            return func_200916_a(group);
        }

        /** maxStackSize */
        public Item.Properties func_200917_a(int maxStackSize) {
            // Vanilla throws when maxDamage has already been set; this stub overwrites silently,
            // so calling it after maxDamage undoes the stack size of 1 that maxDamage forced.
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Item.Properties maxStackSize(int maxStackSize) {
            return func_200917_a(maxStackSize);
        }

        /** maxDamage (damageable items do not stack) */
        public Item.Properties func_200918_c(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        public Item.Properties maxDamage(int maxDamage) {
            return func_200918_c(maxDamage);
        }

        public Item.Properties addToolType(ToolType type, int level) {
            toolClasses.put(type, level);
            return this;
        }
    }
}
