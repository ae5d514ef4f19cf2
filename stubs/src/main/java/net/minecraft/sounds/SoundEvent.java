// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.sounds;

public record SoundEvent(String id) { }
