// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
    public static final StatType<ResourceLocation> f_12988_ = new StatType<>();
    public static final ResourceLocation f_12991_ = new ResourceLocation("minecraft", "play_time");
}
