// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50158_ = new WallSignBlock("oak_wall_sign");
    public static final Block f_50074_ = new Block("gold_block");
    public static final Block f_50375_ = new Block("barrier");
}
