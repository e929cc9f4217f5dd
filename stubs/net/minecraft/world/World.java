// Stand-in for Minecraft 1.14.4 net.minecraft.world.World (only what RSMC uses): block states and tile entities by
// position (absent = air), entities and players, game time advanced by tick(), one biome for the whole world.
package net.minecraft.world;

import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.fluid.IFluidState;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.DimensionType;

public abstract class World implements IWorld {
    public final boolean isRemote;
    public final boolean field_72995_K;
    public final Random rand = new Random();
    public final Random field_73012_v = rand;
    public final Dimension dimension;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    protected final List<PlayerEntity> players = new ArrayList<>();
    private long gameTime;
    private Biome biome = Biomes.field_76772_c;

    protected World(DimensionType dimensionType, boolean isRemote) {
        this.isRemote = isRemote;
        this.field_72995_K = isRemote;
        this.dimension = dimensionType.create(this);
    }

    @Override
    public World getWorld() { return this; }
    public Dimension getDimension() { return dimension; }
    /** The integrated server of a server world, else null. */
    public MinecraftServer getServer() { return null; }
    @Override
    public Random func_201674_k() { return rand; }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = states.get(pos);
        return state != null ? state : Blocks.AIR.getDefaultState();
    }

    public boolean setBlockState(BlockPos pos, BlockState state) { return setBlockState(pos, state, 3); }

    /** Replaces the state; the old block's onReplaced and the new block's onBlockAdded run on the server, and the tile
     *  entity is created (Block.hasTileEntity/createTileEntity) or removed to match the new state. */
    @Override
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        // The flags are not read. No neighbor updates or client notifications happen, though the
        // real World drives them from the flags. Positions outside the build height are not
        // rejected.
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) states.remove(pos); else states.put(pos, state);
        Block block = state.getBlock();
        if (!isRemote) old.getBlock().onReplaced(old, this, pos, state, false);
        else if (old.getBlock() != block) removeTileEntity(pos);
        if (!isRemote) block.onBlockAdded(state, this, pos, old, false);
        if (block.hasTileEntity(state) && getTileEntity(pos) == null && getBlockState(pos) == state)
            setTileEntity(pos, block.createTileEntity(state, this));
        return true;
    }

    @Override
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlockState(pos, Blocks.AIR.getDefaultState(), 3); }

    public IFluidState getFluidState(BlockPos pos) {
        Block block = getBlockState(pos).getBlock();
        // Only FlowingFluidBlock gives a fluid; the real method reads the state's own fluid state,
        // so waterlogged blocks report water too.
        return block instanceof FlowingFluidBlock ? ((FlowingFluidBlock) block).getFluid() : Fluids.EMPTY;
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

    public void setTileEntity(BlockPos pos, TileEntity te) {
        if (te == null) return;
        removeTileEntity(pos);
        te.setWorld(this);
        te.setPos(pos);
        te.validate();
        tileEntities.put(pos, te);
    }

    public void removeTileEntity(BlockPos pos) {
        TileEntity te = tileEntities.remove(pos);
        if (te != null) te.remove();
    }

    public boolean addEntity(Entity entity) { return func_217376_c(entity); }
    public boolean func_217376_c(Entity entity) {
        if (!entities.contains(entity)) entities.add(entity);
        if (entity instanceof PlayerEntity && !players.contains(entity)) players.add((PlayerEntity) entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
        players.remove(entity);
    }

    public List<Entity> getAllEntities() { return Collections.unmodifiableList(entities); }
    public List<? extends PlayerEntity> getPlayers() { return Collections.unmodifiableList(players); }

    public long getGameTime() { return func_82737_E(); }
    public long func_82737_E() { return gameTime; }

    /** One game tick: advances the game time and ticks every ITickableTileEntity. */
    public void tick() {
        gameTime++;
        for (TileEntity te : new ArrayList<>(tileEntities.values()))
            if (te instanceof ITickableTileEntity && !te.isRemoved()) ((ITickableTileEntity) te).tick();
    }

    @Override
    public Biome getBiome(BlockPos pos) { return biome; }
    public void setBiome(Biome biome) { this.biome = biome; }
    /**
     * Always 15; the real World computes light from sky and block light at the position.
     */
    public int getLight(BlockPos pos) { return 15; }

    public boolean isBlockModifiable(PlayerEntity player, BlockPos pos) { return func_175660_a(player, pos); }
    public boolean func_175660_a(PlayerEntity player, BlockPos pos) { return true; }

    /** The first block (and, unless FluidMode.NONE, fluid) the segment passes through, else a miss. */
    public BlockRayTraceResult rayTraceBlocks(RayTraceContext context) {
        Vec3d start = context.getStartVec(), dir = context.getEndVec().subtract(start);
        BlockPos last = new BlockPos(start);
        // Points 0.01 block apart are tested, each cell counts as a full cube, and the BlockMode
        // is never read. The real method walks the cells exactly and tests each block's collider
        // or outline shape.
        for (double t = 0, step = 0.01 / Math.max(dir.length(), 1e-6); t <= 1; t += step) {
            Vec3d at = start.add(dir.scale(t));
            BlockPos pos = new BlockPos(at);
            if (pos.equals(last) && t > 0) continue;
            // Flowing fluid also hits under SOURCE_ONLY; the real mode stops only at source
            // blocks.
            boolean fluid = context.getFluidMode() != RayTraceContext.FluidMode.NONE && !getFluidState(pos).isEmpty();
            if (fluid || (!getBlockState(pos).isAir() && getFluidState(pos).isEmpty()))
                return new BlockRayTraceResult(at, faceBetween(pos, last), pos, false);
            last = pos;
        }
        // The miss side is always UP; the real method uses the side facing back along the ray.
        return BlockRayTraceResult.createMiss(context.getEndVec(), Direction.UP, new BlockPos(context.getEndVec()));
    }

    private static Direction faceBetween(BlockPos hit, BlockPos from) {
        for (Direction d : Direction.values())
            if (hit.offset(d).equals(from)) return d;
        return Direction.UP;
    }

    // Sounds, particles and block-update notifications are not simulated.
    public void playSound(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {}
    public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {}
    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {}
    public void addParticle(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        func_195594_a(particle, x, y, z, xSpeed, ySpeed, zSpeed);
    }
    public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}
}
