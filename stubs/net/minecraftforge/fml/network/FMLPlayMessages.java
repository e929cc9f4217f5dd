// Stand-in for Forge net.minecraftforge.fml.network.FMLPlayMessages (only what RSMC uses).
package net.minecraftforge.fml.network;

import java.util.UUID;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

public class FMLPlayMessages {
    /** The spawn message of a modded entity: the client builds one of its type (from the type's factory) with its id,
     *  position and rotation, and hands it the additional spawn data. */
    public static class SpawnEntity implements IPacket<ClientWorld> {
        private final EntityType<?> type;
        private final UUID id;
        private final double x, y, z;
        private final float yaw, pitch;
        private final byte[] additionalData;

        public SpawnEntity(Entity entity) {
            type = entity.getType();
            id = entity.getUniqueID();
            x = entity.field_70165_t;
            y = entity.field_70163_u;
            z = entity.field_70161_v;
            yaw = entity.field_70177_z;
            pitch = entity.field_70125_A;
            PacketBuffer data = new PacketBuffer();
            if (entity instanceof IEntityAdditionalSpawnData) ((IEntityAdditionalSpawnData) entity).writeSpawnData(data);
            additionalData = data.toByteArray();
        }

        @Override
        public void processPacket(ClientWorld world) {
            Entity entity = type.create(world);
            if (entity == null) return;
            entity.setUniqueId(id);
            entity.setLocationAndAngles(x, y, z, yaw, pitch);
            if (entity instanceof IEntityAdditionalSpawnData)
                ((IEntityAdditionalSpawnData) entity).readSpawnData(new PacketBuffer(additionalData));
            world.addEntity(entity);
        }
    }
}
