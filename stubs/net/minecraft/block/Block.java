// Stand-in for Minecraft 1.14.4 net.minecraft.block.Block (only what RSMC uses; Forge's IForgeBlock members included).
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.IFluidState;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> implements IItemProvider {
    private final Properties props;
    protected final Material material;
    protected final StateContainer<Block, BlockState> stateContainer;
    private BlockState defaultState;

    public Block(Properties properties) {
        this.props = properties.copy();
        this.material = properties.material;
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        fillStateContainer(builder);
        stateContainer = builder.create(BlockState::new);
        setDefaultState(stateContainer.getBaseState());
    }

    public static Block getBlockFromItem(Item item) { return func_149634_a(item); }
    public static Block func_149634_a(Item item) { return item instanceof BlockItem ? ((BlockItem) item).getBlock() : Blocks.AIR; }

    /** A box in pixels (0..16). */
    public static VoxelShape makeCuboidShape(double x1, double y1, double z1, double x2, double y2, double z2) {
        return func_208617_a(x1, y1, z1, x2, y2, z2);
    }
    public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return VoxelShapes.create(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    public static void spawnAsEntity(World world, BlockPos pos, ItemStack stack) {
        // Always drops at the block's centre and ignores the doTileDrops game rule and Forge's
        // snapshot restoring, unlike Minecraft, which offsets the item randomly within the block,
        // sets the default pickup delay and skips the drop when the rule is off.
        if (!world.isRemote && !stack.isEmpty())
            world.addEntity(new ItemEntity(world, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
    }

    public StateContainer<Block, BlockState> getStateContainer() { return stateContainer; }
    public final BlockState getDefaultState() { return func_176223_P(); }
    public final BlockState func_176223_P() { return defaultState; }
    protected final void setDefaultState(BlockState state) { func_180632_j(state); }
    protected final void func_180632_j(BlockState state) { defaultState = state; }

    public String getTranslationKey() { return func_149739_a(); }
    public String func_149739_a() {
        ResourceLocation id = getRegistryName();
        return id == null ? "block.unregistered" : "block." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    /** The BlockItem registered for this block, else Items.AIR. */
    @Override
    public Item func_199767_j() { return Item.BLOCK_TO_ITEM.getOrDefault(this, Items.AIR); }

    public Material getMaterial(BlockState state) { return material; }
    public float getBlockHardness(BlockState state, IBlockReader world, BlockPos pos) { return props.hardness; }
    public ToolType getHarvestTool(BlockState state) { return props.harvestTool; }
    public int getHarvestLevel(BlockState state) { return props.harvestLevel; }
    public boolean isToolEffective(BlockState state, ToolType tool) { return tool == getHarvestTool(state); }

    /** Forge's harvest check: the held item's level for this block's tool must reach the block's harvest level. */
    public boolean canHarvestBlock(BlockState state, IBlockReader world, BlockPos pos, PlayerEntity player) {
        ToolType tool = getHarvestTool(state);
        // A block without a harvest tool always counts as harvestable here, and an empty hand or a
        // held item with a negative level for the tool fails, unlike Forge, which hands those
        // cases to the player's own harvest check; the dig speed below inherits this.
        if (tool == null || state.getMaterial().isToolNotRequired()) return true;
        ItemStack stack = player.getHeldItem(Hand.MAIN_HAND);
        return !stack.isEmpty() && stack.getItem().getHarvestLevel(stack, tool, player, state) >= getHarvestLevel(state);
    }

    // Overridable members: the MCP name delegates to the SRG name, which holds the default.
    protected void fillStateContainer(StateContainer.Builder<Block, BlockState> builder) { func_206840_a(builder); }
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {}

    public BlockState getStateForPlacement(BlockItemUseContext context) { return func_196258_a(context); }
    public BlockState func_196258_a(BlockItemUseContext context) { return getDefaultState(); }

    public boolean onBlockActivated(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return func_220051_a(state, world, pos, player, hand, hit);
    }
    public boolean func_220051_a(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return false;
    }

    public void onBlockClicked(BlockState state, World world, BlockPos pos, PlayerEntity player) { func_196270_a(state, world, pos, player); }
    public void func_196270_a(BlockState state, World world, BlockPos pos, PlayerEntity player) {}

    public void onEntityCollision(BlockState state, World world, BlockPos pos, Entity entity) { func_196262_a(state, world, pos, entity); }
    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {}

    public void animateTick(BlockState state, World world, BlockPos pos, Random rand) { func_180655_c(state, world, pos, rand); }
    public void func_180655_c(BlockState state, World world, BlockPos pos, Random rand) {}

    public VoxelShape getShape(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return func_220053_a(state, world, pos, context);
    }
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return VoxelShapes.fullCube();
    }

    public boolean isNormalCube(BlockState state, IBlockReader world, BlockPos pos) { return func_220081_d(state, world, pos); }
    /**
     * Only the material's opacity counts, unlike Minecraft, which also wants a full-cube collision
     * shape and a block that gives no redstone power.
     */
    public boolean func_220081_d(BlockState state, IBlockReader world, BlockPos pos) { return material.isOpaque(); }

    public boolean causesSuffocation(BlockState state, IBlockReader world, BlockPos pos) { return func_220060_c(state, world, pos); }
    public boolean func_220060_c(BlockState state, IBlockReader world, BlockPos pos) {
        return material.blocksMovement() && isNormalCube(state, world, pos);
    }

    public BlockRenderLayer getRenderLayer() { return func_180664_k(); }
    public BlockRenderLayer func_180664_k() { return BlockRenderLayer.SOLID; }

    public BlockState rotate(BlockState state, Rotation rot) { return func_185499_a(state, rot); }
    public BlockState func_185499_a(BlockState state, Rotation rot) { return state; }

    public void onBlockAdded(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        func_220082_b(state, world, pos, oldState, isMoving);
    }
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {}

    /** Called when pos changes from state to newState; drops the tile entity when the new state has none. */
    public void onReplaced(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        if (hasTileEntity(state) && (state.getBlock() != newState.getBlock() || !newState.hasTileEntity()))
            world.removeTileEntity(pos);
    }

    public void onBlockPlacedBy(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}

    /** Forge's ForgeHooks.blockStrength. */
    public float getPlayerRelativeBlockHardness(BlockState state, PlayerEntity player, IBlockReader world, BlockPos pos) {
        return func_180647_a(state, player, world, pos);
    }
    public float func_180647_a(BlockState state, PlayerEntity player, IBlockReader world, BlockPos pos) {
        float hardness = state.getBlockHardness(world, pos);
        if (hardness < 0) return 0;
        return player.getDigSpeed(state, pos) / hardness / (canHarvestBlock(state, world, pos, player) ? 30 : 100);
    }

    /**
     * Does nothing, unlike Minecraft, which plays the block-break event with its sound and
     * particles.
     */
    public void onBlockHarvested(World world, BlockPos pos, BlockState state, PlayerEntity player) {}

    /** Forge: removes the block a player broke. */
    public boolean removedByPlayer(BlockState state, World world, BlockPos pos, PlayerEntity player, boolean willHarvest, IFluidState fluid) {
        onBlockHarvested(world, pos, state, player);
        return world.removeBlock(pos, false);
    }

    /** Gives the drops of a block a player broke; without loot tables the block drops itself. */
    public void harvestBlock(World world, PlayerEntity player, BlockPos pos, BlockState state, TileEntity te, ItemStack stack) {
        func_180657_a(world, player, pos, state, te, stack);
    }
    public void func_180657_a(World world, PlayerEntity player, BlockPos pos, BlockState state, TileEntity te, ItemStack stack) {
        // No mined-block statistic or hunger exhaustion is added, unlike Minecraft, which adds
        // both before spawning the loot-table drops.
        spawnAsEntity(world, pos, new ItemStack(this));
    }

    /**
     * Always false, unlike Forge, which answers true for a block implementing ITileEntityProvider.
     */
    public boolean hasTileEntity(BlockState state) { return false; }

    /**
     * Always null, unlike Forge, which asks an ITileEntityProvider block for a new tile entity.
     */
    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return null; }

    @Override
    public String toString() { return "Block{" + getRegistryName() + "}"; }

    public static final class Properties {
        private Material material;
        private SoundType soundType = SoundType.STONE;
        private float hardness, resistance;
        private int lightValue, harvestLevel = -1;
        private boolean blocksMovement = true;
        private ToolType harvestTool;

        private Properties(Material material) {
            this.material = material;
        }

        public static Properties create(Material material) { return func_200945_a(material); }
        public static Properties func_200945_a(Material material) { return new Properties(material); }

        /** A copy of another block's properties. */
        public static Properties func_200950_a(Block block) { return block.props.copy(); }

        Properties copy() {
            Properties p = new Properties(material);
            p.soundType = soundType;
            p.hardness = hardness;
            p.resistance = resistance;
            p.lightValue = lightValue;
            p.harvestLevel = harvestLevel;
            p.blocksMovement = blocksMovement;
            p.harvestTool = harvestTool;
            return p;
        }

        public Properties sound(SoundType sound) { return func_200947_a(sound); }
        public Properties func_200947_a(SoundType sound) { soundType = sound; return this; }
        public Properties hardnessAndResistance(float hardness, float resistance) { return func_200948_a(hardness, resistance); }
        public Properties func_200948_a(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0, resistance);
            return this;
        }
        public Properties func_200951_a(int light) { lightValue = light; return this; }
        public Properties doesNotBlockMovement() { blocksMovement = false; return this; }
        public Properties harvestLevel(int level) { harvestLevel = level; return this; }
        public Properties harvestTool(ToolType tool) { harvestTool = tool; return this; }
    }
}
