// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) { }
