// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** Text with one style; toString shows the style's code before the text. */
public class MutableComponent implements Component {
    private String text;
    private ChatFormatting style;

    MutableComponent(String text) { this.text = text; }

    public MutableComponent m_130946_(String more) {
        text += more;
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    @Override
    public String getString() { return text; }

    @Override
    public MutableComponent m_6881_() { return new MutableComponent(text).m_130940_(style); }

    @Override
    public String toString() { return (style == null ? "" : style.toString()) + text; }
}
