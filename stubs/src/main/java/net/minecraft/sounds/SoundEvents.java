// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.sounds;

public class SoundEvents {
    /** The sound is known here by its field name alone. */
    public static final SoundEvent f_11894_ = new SoundEvent("f_11894_");
}
