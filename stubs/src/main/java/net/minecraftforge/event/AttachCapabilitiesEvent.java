// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraftforge.event;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

/** Posted for each new level (T); what handlers add is attached to it. */
public class AttachCapabilitiesEvent<T> {
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    public AttachCapabilitiesEvent(Map<ResourceLocation, ICapabilityProvider> capabilities) { this.capabilities = capabilities; }

    public void addCapability(ResourceLocation key, ICapabilityProvider capability) { capabilities.put(key, capability); }
}
