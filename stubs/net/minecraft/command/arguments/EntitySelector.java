// Stand-in for Minecraft 1.14.4 net.minecraft.command.arguments.EntitySelector (only what RSMC uses).
package net.minecraft.command.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;

public class EntitySelector {
    private final String name;

    public EntitySelector(String name) {
        this.name = name;
    }

    /** "@s"/"@p" select the command's own player; a name selects that online player. */
    public ServerPlayerEntity func_197347_c(CommandSource source) throws CommandSyntaxException {
        if (name.equals("@s") || name.equals("@p")) return source.func_197035_h();
        ServerPlayerEntity player = source.func_197028_i().func_184103_al().getPlayerByUsername(name);
        if (player == null) throw new CommandSyntaxException("No player was found");
        return player;
    }
}
