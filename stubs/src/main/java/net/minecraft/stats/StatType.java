// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.stats;

public class StatType<T> {
    public Stat<T> m_12902_(T value) { return new Stat<>(this, value); }
}
