// Stand-in for Forge net.minecraftforge.items.CapabilityItemHandler (only what RSMC uses).
package net.minecraftforge.items;

import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class CapabilityItemHandler {
    @CapabilityInject(IItemHandler.class)
    public static Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = null;

    static {
        CapabilityManager.INSTANCE.addInjectionTargets(java.util.Collections.singletonList(CapabilityItemHandler.class));
        CapabilityManager.INSTANCE.register(IItemHandler.class, new Capability.IStorage<IItemHandler>() {
            @Override
            public INBT writeNBT(Capability<IItemHandler> capability, IItemHandler instance, Direction side) {
                // Unlike Forge, which writes a slot list for any item handler, this works only for
                // ItemStackHandler instances.
                return ((ItemStackHandler) instance).serializeNBT();
            }

            @Override
            public void readNBT(Capability<IItemHandler> capability, IItemHandler instance, Direction side, INBT nbt) {
                ((ItemStackHandler) instance).deserializeNBT((net.minecraft.nbt.CompoundNBT) nbt);
            }
        }, () -> new ItemStackHandler(1));
    }
}
