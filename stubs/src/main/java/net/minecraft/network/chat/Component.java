// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }

    String getString();

    MutableComponent m_6881_();
}
