// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraftforge.common.capabilities;

public class RegisterCapabilitiesEvent {
    /** Nothing to record: the stand-in hands out capabilities by type through CapabilityManager. */
    public void register(Class<?> type) { }
}
