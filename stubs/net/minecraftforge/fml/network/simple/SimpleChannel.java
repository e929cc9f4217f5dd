// Stand-in for Forge net.minecraftforge.fml.network.simple.SimpleChannel (only what RSMC uses):
// a loopback between the integrated server and the one client of this JVM; every message crosses as bytes.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class SimpleChannel {
    private static final class Codec<MSG> {
        final int index;
        final BiConsumer<MSG, PacketBuffer> encoder;
        final Function<PacketBuffer, MSG> decoder;
        final BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler;

        Codec(int index, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
            this.index = index;
            this.encoder = encoder;
            this.decoder = decoder;
            this.handler = handler;
        }
    }

    private final ResourceLocation name;
    private final Map<Class<?>, Codec<?>> byType = new HashMap<>();
    private final Map<Integer, Codec<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getName() {
        return name;
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder,
                                      Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
        Codec<MSG> codec = new Codec<>(index, encoder, decoder, messageConsumer);
        byType.put(messageType, codec);
        byIndex.put(index, codec);
    }

    /** Client to server: handled on the server with the client's player as sender. */
    public <MSG> void sendToServer(MSG message) {
        PlayerEntity client = Minecraft.getInstance().player;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (client == null || server == null) return;
        ServerPlayerEntity sender = server.func_184103_al().getPlayerByUUID(client.getUniqueID());
        // Unlike Forge, which sends bytes over the connection and runs the handler later on a
        // network thread, the handler runs here at once on the calling thread.
        deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
    }

    /** Server to client(s): handled on the client when its player is in the target. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        PlayerEntity client = Minecraft.getInstance().player;
        // Only this JVM's own client can receive; a target that matches any other player delivers
        // nothing, unlike Forge, which sends to every matching connection.
        if (client != null && target.includes(client.getUniqueID()))
            deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, NetworkEvent.Context context) {
        Codec<MSG> codec = (Codec<MSG>) byType.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        PacketBuffer out = new PacketBuffer();
        out.writeVarInt(codec.index);
        codec.encoder.accept(message, out);
        PacketBuffer in = new PacketBuffer(out.toByteArray());
        Codec<Object> received = (Codec<Object>) byIndex.get(in.readVarInt());
        Object decoded = received.decoder.apply(in);
        received.handler.accept(decoded, () -> context);
    }
}
