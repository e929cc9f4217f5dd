// Stand-in for Minecraft 1.14.4 net.minecraft.command.CommandSource (only what RSMC uses).
package net.minecraft.command;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

public class CommandSource {
    private final MinecraftServer server;
    private final Entity entity;
    private final int permissionLevel;
    /** The result of the command run from this source (0 on failure). */
    public int result;
    /** Everything sent back to whoever typed the command (feedback and errors), in order. */
    public final List<ITextComponent> feedback = new ArrayList<>();

    public CommandSource(MinecraftServer server, Entity entity, int permissionLevel) {
        this.server = server;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer func_197028_i() {
        return server;
    }

    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (!(entity instanceof ServerPlayerEntity)) throw new CommandSyntaxException("A player is required to run this command here");
        return (ServerPlayerEntity) entity;
    }

    public boolean func_197034_c(int level) {
        return permissionLevel >= level;
    }

    public void func_197030_a(ITextComponent message, boolean allowLogging) {
        feedback.add(message);
    }

    public void func_197021_a(ITextComponent message) {
        feedback.add(message);
    }
}
