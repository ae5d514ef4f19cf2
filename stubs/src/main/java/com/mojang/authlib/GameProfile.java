// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package com.mojang.authlib;

import java.util.UUID;

/** A player's identity; two profiles are equal when id and name are. */
public record GameProfile(UUID id, String name) {
    public UUID getId() { return id; }

    public String getName() { return name; }
}
