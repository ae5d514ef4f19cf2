// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.util;

public class Mth {
    public static int m_14167_(float value) { return (int) Math.ceil(value); }

    public static int m_14143_(float value) { return (int) Math.floor(value); }
}
