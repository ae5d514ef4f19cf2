package com.selvevik;

import com.selvevik.common.event.ItemEvents;
import com.selvevik.common.event.PlayerLifeEvents;
import com.selvevik.common.event.PodiumEvents;
import com.selvevik.common.event.ServerEvents;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

/**
 * Constructed by the server when it loads the mod; the event handlers hold instance methods, so an
 * instance of each goes on the bus. Handlers run in registration order: PlayerLifeEvents goes first,
 * so that a death has taken its life before ServerEvents schedules the message that reads the count.
 */
@Mod("selvevik")
public class SelveVik {

    public SelveVik() {
        MinecraftForge.EVENT_BUS.register(new PlayerLifeEvents());
        MinecraftForge.EVENT_BUS.register(new ServerEvents());
        MinecraftForge.EVENT_BUS.register(new PodiumEvents());
        MinecraftForge.EVENT_BUS.register(new ItemEvents());
    }

    public static ResourceLocation modLoc(String path) {
        return new ResourceLocation("selvevik", path);
    }
}
