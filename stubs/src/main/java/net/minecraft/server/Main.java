// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** The console: starts the server with the mods on the class path, then takes one line at a time. */
public class Main {
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        MinecraftServer server = new MinecraftServer(new File(args.length > 0 ? args[0] : "world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            try {
                if (!handle(server, line)) return;
            } catch (Exception e) {
                System.out.println("[error] " + e);
            }
        }
        server.save();
    }

    /** Runs one console line; false once the server has stopped. */
    public static boolean handle(MinecraftServer server, String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        ServerPlayer player = words.length > 1 ? server.m_6846_().m_11255_(words[1]) : null;
        switch (words[0]) {
            case "" -> { }
            case "join" -> server.join(words[1], words.length > 2 ? Double.valueOf(words[2]) : null,
                    words.length > 3 ? Integer.valueOf(words[3]) : null);
            case "face" -> player.m_146922_(List.of("south", "west", "north", "east").indexOf(words[2]) * 90F);
            // Setting op only changes this field here. The real op command also writes ops.json
            // and sends the new permission level to the player.
            case "op" -> player.permissionLevel = 4;
            case "as" -> server.m_129892_().m_230957_(player.createCommandSourceStack(), line.trim().split("\\s+", 3)[2]);
            case "kill" -> player.die(new DamageSource(new ResourceKey(words[2]),
                    words.length > 3 ? server.m_6846_().m_11255_(words[3]) : null));
            case "respawn" -> player.respawn();
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) server.tick();
            }
            case "use" -> {
                MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player));
                System.out.println("[server] " + player.m_6302_() + " holds " + player.m_6844_(EquipmentSlot.MAINHAND));
            }
            case "look" -> {
                server.m_6846_().m_11314_().forEach(each -> System.out.println("[look] " + each));
                server.m_129783_().blocks.forEach((pos, state) -> System.out.println("[look] block " + pos + " " + state));
                server.m_129783_().entities.values().forEach(entity -> System.out.println("[look] " + entity));
            }
            case "save-all" -> server.save();
            case "stop" -> {
                server.save();
                return false;
            }
            default -> server.m_129892_().m_230957_(server.m_129893_(), line.trim());
        }
        return true;
    }
}
