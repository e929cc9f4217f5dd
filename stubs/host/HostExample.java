// The host example: does FML's and the integrated server's part for RSMC on the stand-in, then runs typed chat commands.
package host;

import com.mojang.authlib.GameProfile;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class HostExample {
    public static void main(String[] args) throws Exception {
        // the game directory holds the config and the world; the download index is a file on this machine unless set
        FMLPaths.setGameDir(Paths.get("run"));
        System.getProperties().putIfAbsent("rsmc.downloads.url", new File("run/downloads.json").toURI().toString());
        ModLoader.loadMod(Class.forName("com.teltavel.rsmc.RSMC"), Dist.CLIENT);
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            long count = registry.getKeys().stream().filter(k -> k.getNamespace().equals("rsmc")).count();
            if (count > 0) System.out.println("registered " + count + " " + ((ForgeRegistry<?>) registry).getRegistrySuperType().getSimpleName() + " entries under rsmc:");
        }

        MinecraftServer server = new MinecraftServer(new File("run/saves/world"));
        server.startServer();
        System.out.println("commands: " + server.func_195571_aL().func_197054_a().getRoot().getChildren().stream().map(n -> "/" + n.getName()).reduce((a, b) -> a + " " + b).orElse(""));

        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Dev".getBytes(StandardCharsets.UTF_8)), "Dev");
        server.func_184103_al().addOp(profile);
        PlayerEntity client = Minecraft.getInstance().joinWorld(profile);
        ServerPlayerEntity dev = server.func_184103_al().login(profile);
        System.out.println("Dev joined; type commands, one per line (end of input stops the host)");

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) continue;
            int serverSeen = dev.receivedMessages.size(), clientSeen = client.receivedMessages.size();
            CommandSource source = server.runCommand(dev, line.trim());
            print("  ", source.feedback);
            print("  [chat] ", dev.receivedMessages.subList(serverSeen, dev.receivedMessages.size()));
            print("  [client chat] ", client.receivedMessages.subList(clientSeen, client.receivedMessages.size()));
            System.out.println("  result " + source.result);
        }
    }

    private static void print(String prefix, List<ITextComponent> messages) {
        for (ITextComponent message : messages) System.out.println(prefix + message.getString());
    }
}
