// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.UUID;

/** An offline-mode server's cache: any name has the profile that its offline UUID gives. */
public class GameProfileCache {
    public Optional<GameProfile> m_10996_(String name) {
        return Optional.of(new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
    }
}
