// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> m_11314_() { return players; }

    /** The online player of that name, or null. */
    public ServerPlayer m_11255_(String name) {
        return players.stream().filter(player -> player.m_6302_().equals(name)).findFirst().orElse(null);
    }
}
