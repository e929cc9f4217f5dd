// Stand-in for Forge net.minecraftforge.fml.network.PacketDistributor (only what RSMC uses).
package net.minecraftforge.fml.network;

import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;

public class PacketDistributor<T> {
    /** Every connected client. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(v -> id -> true);
    /** The client of one player. */
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>(p -> id -> p.getUniqueID().equals(id));

    /** The entity's own client (if it is a player) and the clients of the players tracking it: here, those in its world. */
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(e -> id -> e.getUniqueID().equals(id)
            || e.world.getPlayers().stream().anyMatch(p -> p.getUniqueID().equals(id)));

    private final Function<T, Predicate<UUID>> targets;

    private PacketDistributor(Function<T, Predicate<UUID>> targets) {
        this.targets = targets;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(targets.apply(input.get()));
    }

    public PacketTarget noArg() {
        return new PacketTarget(targets.apply(null));
    }

    public static class PacketTarget {
        private final Predicate<UUID> clients;

        PacketTarget(Predicate<UUID> clients) {
            this.clients = clients;
        }

        /** Whether the client playing the player with this id receives the packet. */
        public boolean includes(UUID clientPlayer) {
            return clients.test(clientPlayer);
        }
    }
}
