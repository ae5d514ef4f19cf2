/*
 * Registers lifehistory as a literal followed by a player-name word and a target entity. The
 * handler resolves the name through the server's profile lookup and gives a book only when that
 * profile is also stored in the world data; otherwise the source gets an error message, and the
 * command returns 1 either way.
 */
package com.selvevik.common.command.impl;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.selvevik.common.capability.SelveVikCapability;
import com.selvevik.common.command.argument.StoredPlayerArgument;

import java.util.Optional;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * lifehistory <player> <target>: the podium sign runs it on click. Any player may read a book of
 * lives, so no permission level is required.
 */
public class LifeHistoryCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The executes sits on the target node only, so lifehistory with a name but no target is
        // incomplete and runs nothing.
        dispatcher.register(Commands.m_82127_("lifehistory")
                .then(Commands.m_82129_("player", StoredPlayerArgument.player())
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes((context) ->
                                        giveLifeBook(
                                                context.getSource(),
                                                context.getArgument("player", String.class),
                                                EntityArgument.m_91474_(context, "target")
                                        )
                                )
                        )
                )
        );
    }


    /**
     * Gives the target a written book bound to the named player's profile. ItemEvents fills its
     * pages when it is right-clicked.
     */
    private static int giveLifeBook(final CommandSourceStack source, String name, final ServerPlayer target) {
        SelveVikCapability.selveVikData(target.m_9236_(), (world) -> {

            // Without a server or a profile lookup, nothing is given and no error is sent.
            if (target.m_20194_() != null &&
                    target.m_20194_().m_129927_() != null) {

                Optional<GameProfile> profile =
                        target.m_20194_().m_129927_().m_10996_(name);

                // A name that resolves to nothing and a name whose profile the world data does not
                // hold both take the error branch.
                if (profile.isPresent() && world.containsPlayer(profile.get())) {
                    ItemStack book = new ItemStack(Items.f_42615_);
                    CompoundTag tag = book.m_41784_();
                    tag.m_128359_("title", "Life Book of " + name);
                    tag.m_128359_("author", name);
                    // The profile is stored as a compound under profile; JobsTest reads it back
                    // with NbtUtils and expects it to equal the resolved profile.
                    tag.m_128365_("profile", NbtUtils.m_129230_(new CompoundTag(), profile.get()));

                    target.m_36356_(book);
                }

                else {
                    source.m_81352_(Component.m_237113_("[Error] That player does not exist here"));
                }
            }
        });

        // Returns 1 even after the error message, so the result does not tell whether a book was
        // given.
        return 1;
    }
}
