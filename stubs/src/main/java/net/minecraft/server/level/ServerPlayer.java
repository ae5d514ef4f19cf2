// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    private final ServerStatsCounter stats = new ServerStatsCounter();
    private GameType gameMode = GameType.SURVIVAL;
    private Component tabListName;
    /** 0 until the console ops the player, then 4. */
    public int permissionLevel;

    public ServerPlayer(ServerLevel level, GameProfile profile) {
        super(level, profile);
        m_6034_(0, 64, 0);
    }

    public void m_213846_(Component message) { System.out.println("[to " + m_6302_() + "] " + message); }

    public boolean m_143403_(GameType gameMode) {
        // This returns true even when the game mode is already the one given. Minecraft returns
        // false in that case and changes nothing.
        this.gameMode = gameMode;
        System.out.println("[server] " + m_6302_() + "'s game mode is now " + gameMode);
        return true;
    }

    public ServerStatsCounter m_8951_() { return stats; }

    @Override
    public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }

    /** Posts TabListNameFormat and keeps the name that it leaves. */
    public void refreshTabListName() {
        PlayerEvent.TabListNameFormat event = new PlayerEvent.TabListNameFormat(this);
        MinecraftForge.EVENT_BUS.post(event);
        tabListName = event.getDisplayName();
    }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(m_20194_(), this, permissionLevel); }

    /** Alive again at full health; PlayerRespawnEvent is posted. */
    public void respawn() {
        // The same object is healed in place here. The real server replaces the player with a new
        // ServerPlayer on respawn.
        m_21153_(m_21233_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(this));
    }

    /** What the world keeps of the player between logins. */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("MaxHealth", String.valueOf(m_21233_()));
        tag.m_128359_("Health", String.valueOf(m_21223_()));
        tag.m_128359_("GameMode", gameMode.name());
        return tag;
    }

    public void load(CompoundTag tag) {
        if (!tag.m_128441_("GameMode")) return;
        m_21051_(Attributes.f_22276_).m_22100_(Float.parseFloat(tag.m_128461_("MaxHealth")));
        m_21153_(Float.parseFloat(tag.m_128461_("Health")));
        gameMode = GameType.valueOf(tag.m_128461_("GameMode"));
    }

    @Override
    public String toString() { return super.toString() + " tab-list " + (tabListName == null ? m_7755_() : tabListName) + " " + gameMode; }
}
