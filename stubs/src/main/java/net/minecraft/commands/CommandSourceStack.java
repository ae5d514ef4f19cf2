// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** Who runs a command: a player, or the server's console when player is null. */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final int permissionLevel;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player, int permissionLevel) {
        this.server = server;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) { return permissionLevel >= level; }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public void m_288197_(Supplier<Component> message, boolean broadcast) { m_81352_(message.get()); }

    public void m_81352_(Component message) {
        if (player != null) player.m_213846_(message);
        else System.out.println(message);
    }

    public ServerLevel m_81372_() { return player != null ? (ServerLevel) player.m_9236_() : server.m_129783_(); }
}
