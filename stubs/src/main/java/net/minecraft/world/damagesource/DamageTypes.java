// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;

/**
 * Each key here is built from a bare name alone, with no registry or namespace, unlike Minecraft,
 * where each is a ResourceKey of the damage type registry under the minecraft namespace.
 */
public class DamageTypes {
    public static final ResourceKey f_268631_ = new ResourceKey("in_fire");
    public static final ResourceKey f_268450_ = new ResourceKey("lightning_bolt");
    public static final ResourceKey f_268468_ = new ResourceKey("on_fire");
    public static final ResourceKey f_268546_ = new ResourceKey("lava");
    public static final ResourceKey f_268434_ = new ResourceKey("hot_floor");
    public static final ResourceKey f_268612_ = new ResourceKey("in_wall");
    public static final ResourceKey f_268613_ = new ResourceKey("cramming");
    public static final ResourceKey f_268722_ = new ResourceKey("drown");
    public static final ResourceKey f_268441_ = new ResourceKey("starve");
    public static final ResourceKey f_268585_ = new ResourceKey("cactus");
    public static final ResourceKey f_268671_ = new ResourceKey("fall");
    public static final ResourceKey f_268576_ = new ResourceKey("fly_into_wall");
    public static final ResourceKey f_268724_ = new ResourceKey("out_of_world");
    public static final ResourceKey f_268515_ = new ResourceKey("magic");
    public static final ResourceKey f_268530_ = new ResourceKey("indirect_magic");
    public static final ResourceKey f_268493_ = new ResourceKey("wither");
    public static final ResourceKey f_268641_ = new ResourceKey("wither_skull");
    public static final ResourceKey f_268482_ = new ResourceKey("dragon_breath");
    public static final ResourceKey f_268752_ = new ResourceKey("dry_out");
    public static final ResourceKey f_268469_ = new ResourceKey("sweet_berry_bush");
    public static final ResourceKey f_268444_ = new ResourceKey("freeze");
    public static final ResourceKey f_268526_ = new ResourceKey("falling_anvil");
    public static final ResourceKey f_268659_ = new ResourceKey("falling_block");
    public static final ResourceKey f_268513_ = new ResourceKey("falling_stalactite");
    public static final ResourceKey f_268656_ = new ResourceKey("sting");
    public static final ResourceKey f_268679_ = new ResourceKey("sonic_boom");
    public static final ResourceKey f_268440_ = new ResourceKey("thorns");
    public static final ResourceKey f_286973_ = new ResourceKey("outside_border");
    public static final ResourceKey f_268714_ = new ResourceKey("trident");
    public static final ResourceKey f_268428_ = new ResourceKey("fireworks");
    public static final ResourceKey f_268684_ = new ResourceKey("fireball");
    public static final ResourceKey f_268556_ = new ResourceKey("unattributed_fireball");
    public static final ResourceKey f_268565_ = new ResourceKey("explosion");
    public static final ResourceKey f_268448_ = new ResourceKey("player_explosion");
    public static final ResourceKey f_268650_ = new ResourceKey("bad_respawn_point");
}
