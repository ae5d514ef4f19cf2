// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.GameProfileCache;
import net.minecraft.server.players.PlayerList;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.common.Mod;

/** One overworld, its players and commands, saved in the world folder's level.dat. */
public class MinecraftServer {
    private final File saveFile;
    private final ServerLevel overworld;
    private final Commands commands = new Commands();
    private final PlayerList playerList = new PlayerList();
    private final GameProfileCache profileCache = new GameProfileCache();
    private CompoundTag playerSaves = new CompoundTag();

    /** Loads the mods, creates the overworld, reads the save and posts ServerStartingEvent. */
    @SuppressWarnings("unchecked")
    public MinecraftServer(File worldFolder) throws Exception {
        saveFile = new File(worldFolder, "level.dat");
        MinecraftForge.EVENT_BUS.clear();
        loadMods();
        MinecraftForge.EVENT_BUS.post(new RegisterCapabilitiesEvent());
        overworld = new ServerLevel(this);
        MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<>(overworld.capabilities));
        if (saveFile.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(saveFile))) {
                CompoundTag save = (CompoundTag) in.readObject();
                CompoundTag saved = save.m_128469_("Capabilities");
                overworld.capabilities.forEach((key, capability) -> {
                    if (capability instanceof ICapabilitySerializable<?> serializable && saved.m_128441_(key.toString())) {
                        ((ICapabilitySerializable<Tag>) serializable).deserializeNBT(saved.m_128423_(key.toString()));
                    }
                });
                playerSaves = save.m_128469_("Players");
            }
        }
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    /**
     * As Forge does: finds each META-INF/mods.toml on the class path, registers the classes of its
     * folder or jar that are @Mod.EventBusSubscriber, and constructs those that are the @Mod it lists.
     */
    private static void loadMods() throws Exception {
        ClassLoader loader = MinecraftServer.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) {
                try {
                    FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException alreadyOpen) { }
            }
            Path toml = Path.of(uri);
            List<String> modIds = new ArrayList<>();
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
            while (modId.find()) modIds.add(modId.group(1));
            Path root = toml.getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                    Class<?> type = Class.forName(name, false, loader);
                    if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
                    Mod mod = type.getAnnotation(Mod.class);
                    if (mod != null && modIds.contains(mod.value())) type.getConstructor().newInstance();
                }
            }
        }
    }

    public ServerLevel m_129783_() { return overworld; }

    public Commands m_129892_() { return commands; }

    public void m_129989_(String motd) { System.out.println("[server] MOTD: " + motd); }

    public GameProfileCache m_129927_() { return profileCache; }

    public PlayerList m_6846_() { return playerList; }

    public CommandSourceStack m_129893_() { return new CommandSourceStack(this, null, 4); }

    /** A player logs in as the world kept it, with the max health and play time given set first. */
    public ServerPlayer join(String name, Double maxHealth, Integer playTimeTicks) {
        ServerPlayer player = new ServerPlayer(overworld, profileCache.m_10996_(name).get());
        player.load(playerSaves.m_128469_(player.m_36316_().getId().toString()));
        if (maxHealth != null) {
            player.m_21051_(Attributes.f_22276_).m_22100_(maxHealth);
            player.m_21153_(player.m_21233_());
        }
        if (playTimeTicks != null) player.m_8951_().setValue(Stats.f_12988_.m_12902_(Stats.f_12991_), playTimeTicks);
        playerList.m_11314_().add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** One server tick: the level, then each player, at START and again at END. */
    public void tick() {
        // No ServerTickEvent is posted here. Forge posts one at the start and at the end of every
        // server tick.
        for (TickEvent.Phase phase : TickEvent.Phase.values()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(phase, overworld));
            for (ServerPlayer player : List.copyOf(playerList.m_11314_())) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player));
            }
        }
    }

    /** Writes each serializable capability under its key, and each player, to level.dat. */
    public void save() throws IOException {
        CompoundTag capabilities = new CompoundTag();
        overworld.capabilities.forEach((key, capability) -> {
            if (capability instanceof ICapabilitySerializable<?> serializable) capabilities.m_128365_(key.toString(), serializable.serializeNBT());
        });
        for (ServerPlayer player : playerList.m_11314_()) playerSaves.m_128365_(player.m_36316_().getId().toString(), player.save());
        CompoundTag save = new CompoundTag();
        save.m_128365_("Capabilities", capabilities);
        // Players are kept inside level.dat here. The dedicated server writes each player to a
        // separate file in the playerdata folder instead.
        save.m_128365_("Players", playerSaves);
        saveFile.getParentFile().mkdirs();
        // The save uses Java object serialization here. Minecraft writes level.dat as
        // gzip-compressed NBT, so neither can read the other's file.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(saveFile))) {
            out.writeObject(save);
        }
        System.out.println("[server] Saved the game");
    }
}
