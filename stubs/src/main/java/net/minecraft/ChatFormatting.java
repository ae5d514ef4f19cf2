// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft;

import java.util.Locale;

public enum ChatFormatting {
    RED('c'), BLUE('9'), DARK_GREEN('2'), GOLD('6'), LIGHT_PURPLE('d'), DARK_PURPLE('5'), YELLOW('e'),
    DARK_AQUA('3'), GREEN('a'), BLACK('0'), GRAY('7'), DARK_GRAY('8');

    private final char code;

    ChatFormatting(char code) { this.code = code; }

    public String m_126666_() { return name().toLowerCase(Locale.ROOT); }

    @Override
    public String toString() { return "\u00a7" + code; }
}
