// Stand-in for Forge net.minecraftforge.fml.network.FMLPlayMessages (only what RSMC uses).
package net.minecraftforge.fml.network;

import net.minecraft.network.PacketBuffer;

public class FMLPlayMessages {
    /** The spawn message of a modded entity; carries its additional spawn data. */
    public static class SpawnEntity {
        private final PacketBuffer additionalData;

        public SpawnEntity(PacketBuffer additionalData) {
            this.additionalData = additionalData;
        }

        public PacketBuffer getAdditionalData() {
            return additionalData;
        }
    }
}
