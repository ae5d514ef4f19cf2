// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
