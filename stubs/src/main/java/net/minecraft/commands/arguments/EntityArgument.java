// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

/** One player: @s, the sender, or an online player's name. */
public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91466_() { return new EntityArgument(); }

    @Override
    public String parse(StringReader reader) { return reader.readUnquotedString(); }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        if (selector.equals("@s")) return context.getSource().m_81375_();
        ServerPlayer player = context.getSource().m_81372_().m_7654_().m_6846_().m_11255_(selector);
        if (player == null) throw new CommandSyntaxException("No player was found");
        return player;
    }
}
