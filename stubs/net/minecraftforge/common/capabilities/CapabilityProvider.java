// Stand-in for Forge net.minecraftforge.common.capabilities.CapabilityProvider (only what RSMC uses).
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();

    protected CapabilityProvider(Class<B> baseClass) {
        this.baseClass = baseClass;
    }

    protected final void gatherCapabilities() {
        gatherCapabilities(null);
    }

    @SuppressWarnings("unchecked")
    protected final void gatherCapabilities(ICapabilityProvider parent) {
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        caps = new LinkedHashMap<>();
        if (parent != null) caps.put(new ResourceLocation("forge", "parent"), parent);
        caps.putAll(event.getCapabilities());
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : caps.values()) {
            LazyOptional<T> result = provider.getCapability(cap, side);
            if (result.isPresent()) return result;
        }
        return LazyOptional.empty();
    }

    @SuppressWarnings("unchecked")
    protected final CompoundNBT serializeCaps() {
        // With no capabilities attached this stub gives an empty compound, whereas Forge's
        // serializeCaps gives null.
        CompoundNBT nbt = new CompoundNBT();
        for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : caps.entrySet()) {
            if (entry.getValue() instanceof INBTSerializable)
                nbt.func_218657_a(entry.getKey().toString(), ((INBTSerializable<INBT>) entry.getValue()).serializeNBT());
        }
        return nbt;
    }

    @SuppressWarnings("unchecked")
    protected final void deserializeCaps(CompoundNBT nbt) {
        for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : caps.entrySet()) {
            String key = entry.getKey().toString();
            if (entry.getValue() instanceof INBTSerializable && nbt.func_74764_b(key))
                ((INBTSerializable<INBT>) entry.getValue()).deserializeNBT(nbt.func_74781_a(key));
        }
    }
}
