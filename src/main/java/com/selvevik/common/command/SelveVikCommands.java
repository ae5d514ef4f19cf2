package com.selvevik.common.command;

import com.mojang.brigadier.CommandDispatcher;
import com.selvevik.common.command.impl.LifeHistoryCommand;
import com.selvevik.common.command.impl.PodiumCommand;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class SelveVikCommands {

    public static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        PodiumCommand.register(dispatcher);
        LifeHistoryCommand.register(dispatcher);
    }


    /**
     * Runs a command line, such as /title, as the server. Nothing runs when the level has no server.
     */
    public static void sendCommand(Level level, String command) {
        MinecraftServer server = level.m_7654_();

        if (server != null) {
            server.m_129892_().m_230957_(server.m_129893_(), command);
        }
    }
}
