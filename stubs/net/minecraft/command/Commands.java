// Stand-in for Minecraft 1.14.4 net.minecraft.command.Commands (only what RSMC uses): the server's command manager,
// with vanilla's /give as its only own command.
package net.minecraft.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A Brigadier dispatcher holding only /give, where Minecraft registers every vanilla command.
 */
public class Commands {
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    public Commands() {
        // The count takes any integer, including zero or a negative, and the target is a single
        // player; Minecraft's /give requires at least 1 and accepts several targets.
        dispatcher.register(func_197057_a("give").requires(s -> s.func_197034_c(2))
                .then(func_197056_a("player", EntityArgument.func_197094_d())
                        .then(func_197056_a("item", StringArgumentType.word())
                                .executes(ctx -> give(ctx, 1))
                                .then(func_197056_a("count", IntegerArgumentType.integer())
                                        .executes(ctx -> give(ctx, IntegerArgumentType.getInteger(ctx, "count")))))));
    }

    private static int give(CommandContext<CommandSource> ctx, int count) throws CommandSyntaxException {
        ServerPlayerEntity player = EntityArgument.func_197089_d(ctx, "player");
        String id = StringArgumentType.getString(ctx, "item");
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) throw new CommandSyntaxException("Unknown item '" + id + "'");
        // One stack of the full count, where Minecraft splits it into stacks no larger than the
        // item's maximum size.
        ItemStack stack = new ItemStack(item, count);
        if (!player.field_71071_by.func_70441_a(stack)) player.func_71019_a(stack, false);
        ctx.getSource().func_197030_a(new TranslationTextComponent("commands.give.success.single", count, id, player.func_200200_C_()), true);
        return Command.SINGLE_SUCCESS;
    }

    public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<CommandSource> func_197054_a() {
        return dispatcher;
    }

    /** Runs a typed command line (without the leading '/'); errors go back to the source; returns the result, 0 on failure. */
    public int func_197059_a(CommandSource source, String command) {
        if (command.startsWith("/")) command = command.substring(1);
        try {
            return dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.func_197021_a(new StringTextComponent(e.getMessage()));
            return 0;
        }
    }
}
