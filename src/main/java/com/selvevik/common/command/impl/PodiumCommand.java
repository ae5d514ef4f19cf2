/*
 * Registers a "lifepodium" command tree with create, remove, relocate and modify branches, and
 * builds, moves, recolours or removes a player's podium in the world. Each handler needs a player
 * as the command source. It resolves the typed name to a GameProfile through the server and looks
 * that profile up in the world data reached through SelveVikCapability. A podium is one PodiumData
 * keyed by profile: pillar entries at indices 1 to 3 and a statue entry at index 4, each with a
 * position and an entity UUID, plus a sign position. Later commands find the spawned entities
 * again by those stored UUIDs and read the player's facing to orient the sign and statue.
 */
package com.selvevik.common.command.impl;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.selvevik.common.capability.SelveVikCapability;
import com.selvevik.common.capability.data.PodiumData;
import com.selvevik.common.command.argument.StoredPlayerArgument;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Rotations;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeableArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallSignBlock;

/**
 * Holds only static members: one registration entry point and private handlers that each return 1,
 * reporting problems through the source's failure messages rather than exceptions.
 */
public class PodiumCommand {

    /**
     * Each branch is built in its own block and attached to the shared root before the root is
     * registered once at the end, so every subcommand inherits the permission check.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The level-2 permission predicate on the root keeps every subcommand from sources that
        // fail it.
        final LiteralArgumentBuilder<CommandSourceStack> selveVikPodium =
                Commands.m_82127_("lifepodium").requires((source) ->
                        source.m_6761_(2));

        {
            // The stored-player argument is read back as a String, and every handler takes that
            // name rather than a resolved player.
            selveVikPodium.then(Commands.m_82127_("create")
                    .then(Commands.m_82129_("forplayer", StoredPlayerArgument.player())
                            .then(Commands.m_82129_("blockpos", BlockPosArgument.m_118239_())
                                    .executes((context) ->
                                            createPodium(
                                                    context.getSource(),
                                                    context.getArgument("forplayer", String.class),
                                                    BlockPosArgument.m_118242_(context, "blockpos")
                                            )
                                    )
                            )
                    )
            );
        }


        {
            selveVikPodium.then(Commands.m_82127_("remove")
                    .then(Commands.m_82129_("player", StoredPlayerArgument.player())
                            .executes((context) ->
                                    removePodium(
                                            context.getSource(),
                                            context.getArgument("player", String.class)
                                    )
                            )
                    )
            );
        }


        {
            selveVikPodium.then(Commands.m_82127_("relocate")
                    .then(Commands.m_82129_("player", StoredPlayerArgument.player())
                            .then(Commands.m_82129_("blockpos", BlockPosArgument.m_118239_())
                                    .executes((context) ->
                                            relocatePodium(
                                                    context.getSource(),
                                                    context.getArgument("player", String.class),
                                                    BlockPosArgument.m_118242_(context, "blockpos")
                                            )
                                    )
                            )
                    )
            );
        }


        {
            // "color" and "random" sit under the player argument: modify <player> color <colorcode> | random
            final LiteralArgumentBuilder<CommandSourceStack> color = Commands.m_82127_("color");
            {
                // The integer bounds make Brigadier reject anything outside packed 24-bit RGB
                // before modifyColor runs, so color is always a value from 0 to 0xFFFFFF.
                color.then(Commands.m_82129_("colorcode", IntegerArgumentType.integer(0x000000, 0xFFFFFF))
                        .executes((context) ->
                                modifyColor(
                                        context.getSource(),
                                        context.getArgument("player", String.class),
                                        context.getArgument("colorcode", Integer.class)
                                )
                        )
                );
            }
            {
                // Shares the "player" argument with the colorcode branch and picks a fresh colour
                // from the source level's random.
                color.then(Commands.m_82127_("random").executes((context) ->
                        randomColor(
                                context.getSource(),
                                context.getArgument("player", String.class)
                        )
                ));
            }

            // "rotate" and "color" both hang under one player argument, so each of their handlers
            // can read "player" from the context.
            final LiteralArgumentBuilder<CommandSourceStack> modify =
                    Commands.m_82127_("modify").then(Commands.m_82129_("player", StoredPlayerArgument.player())
                            .then(Commands.m_82127_("rotate").executes((context) ->
                                    modifyRotation(context.getSource(), context.getArgument("player", String.class)))
                            )
                            .then(color)
                    );

            selveVikPodium.then(modify);
        }

        // Registering the finished root after all branches are attached puts the whole tree in
        // place in one step.
        dispatcher.register(selveVikPodium);
    }


    /**
     * Creation requires the profile to be known to the world data and to have no podium yet. The
     * PodiumData is put in the map before anything is built, so createPillar and createStatue
     * write their entries straight into the stored object. If the server or its profile lookup is
     * null, nothing happens and no message is sent, yet 1 is still returned.
     */
    private static int createPodium(final CommandSourceStack source, String name, final BlockPos placedPos) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();

        SelveVikCapability.selveVikData(player.m_9236_(), (world) -> {

            if (player.m_20194_() != null &&
                    player.m_20194_().m_129927_() != null) {

                Optional<GameProfile> profile =
                        player.m_20194_().m_129927_().m_10996_(name);

                if (profile.isPresent() && world.containsPlayer(profile.get())) {

                    if (!world.containsPodium(profile.get())) {
                        PodiumData podiumData = new PodiumData(new CompoundTag());
                        podiumData.setProfile(profile.get());
                        // The map key is the profile set just above, the same key containsPodium
                        // checks and getPodiumByProfile reads.
                        world.getPodiumData().put(podiumData.getProfile(), podiumData);

                        createPillar(player, placedPos, podiumData);
                        createStatue(player, placedPos, name, podiumData);

                        // One block above placedPos, then one step against the player's facing. A
                        // player facing north at placedPos (10, 64, 10) gets the sign at (10, 65,
                        // 11), turned to face south towards them.
                        BlockPos signPos = placedPos.m_7494_().m_121945_(player.m_6350_().m_122424_());

                        // Flag 3 is the usual setBlock combination that both updates neighbours
                        // and sends the change to clients.
                        player.m_9236_().m_7731_(signPos,
                                Blocks.f_50158_.m_49966_()
                                        .m_61124_(WallSignBlock.f_58064_, player.m_6350_().m_122424_()),
                                3
                        );

                        // The sign position is stored only after the sign is placed, and
                        // relocatePodium and removePodium clear this exact position later.
                        podiumData.setSignPos(signPos);

                        source.m_288197_(() ->
                                Component.m_237113_("Successfully created Life Podium for " + name), false
                        );
                    }

                    else {
                        source.m_81352_(Component.m_237113_("[Error] Podium for " + name + " already exists"));
                    }
                }

                else {
                    source.m_81352_(Component.m_237113_("[Error] That player does not exist here"));
                }
            }
        });

        return 1;
    }


    /**
     * Builds indices 1 to 3 at placedPos raised by 1, 2 and 3 blocks. Each entry's fresh UUID is
     * stored before the entity exists, so the data and the spawned entity share one id.
     */
    private static void createPillar(final ServerPlayer player, BlockPos placedPos, PodiumData podiumData) {
        for (int i = 1; i < 4; i++) {
            BlockPos pos = placedPos.m_6630_(i);

            PodiumData.PillarBlockData pillarData = new PodiumData.PillarBlockData(new CompoundTag());
            pillarData.create(i, UUID.randomUUID(), pos);
            podiumData.getPillarBlocks().put(pillarData.getIndex(), pillarData);

            CompoundTag tag = new CompoundTag();
            tag.m_128359_("id", "minecraft:falling_block");
            tag.m_128365_("BlockState", NbtUtils.m_129202_(Blocks.f_50074_.m_49966_()));
            // Time starts at Integer.MIN_VALUE, the lowest int, so the entity's age counter begins
            // as far below zero as it can.
            tag.m_128405_("Time", Integer.MIN_VALUE);

            // The entity is built from NBT whose id is the vanilla falling_block type. If creation
            // yields nothing, the pillar entry stays in the data with no entity or block behind
            // it.
            EntityType.m_20642_(tag, player.m_9236_()).ifPresent((entity) -> {
                // Giving the entity the stored UUID before it is added to the level is what lets
                // relocate, remove and colour commands find it again.
                entity.m_20084_(pillarData.getUuid());
                // The +0.5 offsets centre the entity on the block's x and z, while y stays at the
                // block's base.
                entity.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
                entity.m_20331_(true);
                entity.m_20242_(true);
                player.m_9236_().m_7967_(entity);

                // A block is also placed at the same position, and only when the entity was
                // created.
                player.m_9236_().m_7731_(pos, Blocks.f_50375_.m_49966_(), 3);
            });
        }
    }


    /**
     * The statue uses index 4, one block above the top pillar, and lives in the same pillar map,
     * so every loop over getPillarBlocks also reaches it. Its random armour colour is saved in the
     * data before any armour is made.
     */
    private static void createStatue(final Player player, BlockPos placedPos, String name, PodiumData podiumData) {
        PodiumData.StatueData statueData = new PodiumData.StatueData(new CompoundTag());
        statueData.create(4, UUID.randomUUID(), placedPos.m_6630_(4));
        statueData.setArmorColor(getRandomColor(player.m_217043_()));
        podiumData.getPillarBlocks().put(statueData.getIndex(), statueData);

        // Entity creation can return null. Then the statue entry stays stored, but no entity is
        // spawned and nothing is equipped.
        ArmorStand statue = EntityType.f_20529_.m_20615_(player.m_9236_());
        if (statue != null) {
            statue.m_20084_(statueData.getUuid());
            statue.m_6034_(statueData.getPos().m_123341_() + 0.5D, statueData.getPos().m_123342_(),
                    statueData.getPos().m_123343_() + 0.5D);
            statue.m_20331_(true);
            statue.m_20242_(true);
            statue.m_31675_(true);
            statue.m_31678_(true);
            statue.m_20340_(true);
            // The custom name is the typed name exactly as given, not the resolved profile's name.
            statue.m_6593_(Component.m_237113_(name));
            statue.m_146926_(0F);
            // The yaw follows the side opposite the player's facing: a player facing south gives
            // NORTH and 180 degrees, and facing north falls to the default 0. relocatePodium and
            // modifyRotation repeat this same mapping.
            statue.m_146922_(switch (player.m_6350_().m_122424_()) {
                case NORTH -> 180F;
                case EAST -> 270F;
                case WEST -> 90F;
                default -> 0F;
            });

            statue.m_8061_(EquipmentSlot.HEAD, createPlayerHead(name));
            statue.m_8061_(EquipmentSlot.CHEST, createDyedArmor(Items.f_42408_, statueData.getArmorColor()));
            // The leggings get half brightness, as modifyColor gives them.
            statue.m_8061_(EquipmentSlot.LEGS, createDyedArmor(Items.f_42462_,
                    darkenColor(statueData.getArmorColor(), 0.5D)));
            statue.m_8061_(EquipmentSlot.FEET, createDyedArmor(Items.f_42463_, statueData.getArmorColor()));

            // Six candidates, one chosen uniformly by nextInt(6) on the player's random.
            Item[] possibleMainHandItems = {
                    Items.f_42383_, Items.f_42385_, Items.f_42386_, Items.f_42411_, Items.f_42523_, Items.f_42713_
            };
            Item mainHandItem = possibleMainHandItems[player.m_217043_().m_188503_(possibleMainHandItems.length)];
            statue.m_8061_(EquipmentSlot.MAINHAND, mainHandItem.m_7968_());

            // About a 30% chance of an offhand item, never for the two candidates that
            // setStatuePoses gives poses of their own.
            if (player.m_217043_().m_188500_() < 0.3D && mainHandItem != Items.f_42411_ && mainHandItem != Items.f_42523_)
                statue.m_8061_(EquipmentSlot.OFFHAND, Items.f_42740_.m_7968_());

            // hasShield is read from the offhand slot after the optional equip, so it matches what
            // the statue actually holds.
            setStatuePoses(player, statue, mainHandItem, statue.m_21206_().m_150930_(Items.f_42740_));

            player.m_9236_().m_7967_(statue);
        }
    }


    /**
     * The SkullOwner compound holds only a Name string, which is the typed name, so the head's
     * skin is looked up from that name.
     */
    private static ItemStack createPlayerHead(String name) {
        ItemStack stack = new ItemStack(Items.f_42680_);
        CompoundTag tag = stack.m_41784_();
        CompoundTag nameTag = new CompoundTag();
        nameTag.m_128359_("Name", name);
        tag.m_128365_("SkullOwner", nameTag);

        stack.m_41751_(tag);
        return stack;
    }


    /**
     * Writes the packed RGB int to display.color, the tag dyeable armour reads for its tint. The
     * item is not checked for being dyeable.
     */
    private static ItemStack createDyedArmor(Item item, int color) {
        ItemStack stack = new ItemStack(item);
        CompoundTag tag = stack.m_41698_("display");
        tag.m_128405_("color", color);

        return stack;
    }


    /**
     * Each channel is drawn from 0 to 255 and packed as 0xRRGGBB. For example, red 0x12, green
     * 0x34 and blue 0x56 give 0x123456.
     */
    private static int getRandomColor(RandomSource random) {
        int red = random.m_188503_(256);
        int green = random.m_188503_(256);
        int blue = random.m_188503_(256);

        return (red << 16) | (green << 8) | blue;
    }


    /**
     * Scales each 8-bit channel and truncates towards zero. Masking drops any bits above 24. For
     * 0xFF8001 with factor 0.5, the channels become 127, 64 and 0, giving 0x7F4000.
     */
    private static int darkenColor(int color, double factor) {
        int red = (int) (((color >> 16) & 0xFF) * factor);
        int green = (int) (((color >> 8) & 0xFF) * factor);
        int blue = (int) ((color & 0xFF) * factor);

        return (red << 16) | (green << 8) | blue;
    }


    /**
     * Picks part rotations in degrees by the held item: one fixed set for each of two specific
     * items, and a shared set for the rest. In the shared set, one rotation is random only when
     * there is no shield and the item is one of two others, and another rotation depends only on
     * hasShield.
     */
    private static void setStatuePoses(final Player player, ArmorStand entity, Item item, boolean hasShield) {
        if (item == Items.f_42411_) {
            entity.m_31597_(new Rotations(
                    358F, 4F, 0F
            ));
            entity.m_31628_(new Rotations(
                    279F, 360F, 344F
            ));
            entity.m_31623_(new Rotations(
                    283F, 32F, 0F
            ));
            entity.m_31651_(new Rotations(
                    346F, 12F, 2F
            ));
            entity.m_31639_(new Rotations(
                    14F, 0F, 354F
            ));
        }

        else if (item == Items.f_42523_) {
            entity.m_31616_(new Rotations(
                    0F, 358F, 0F
            ));
            entity.m_31628_(new Rotations(
                    293F, 326F, 20F
            ));
            entity.m_31623_(new Rotations(
                    291F, 34F, 4F
            ));
            entity.m_31651_(new Rotations(
                    20F, 0F, 6F
            ));
            entity.m_31639_(new Rotations(
                    344F, 352F, 354F
            ));
        }

        else {
            entity.m_31616_(new Rotations(
                    0F, 358F, 0F
            ));
            entity.m_31597_(new Rotations(
                    348F, 16F, 0F
            ));

            if (hasShield || (item != Items.f_42713_ && item != Items.f_42383_)) {
                entity.m_31628_(new Rotations(
                        285F, 26F, 0F
                ));
            }

            else {
                entity.m_31628_(player.m_217043_().m_188499_() ?
                        new Rotations(285F, 26F, 0F) :
                        new Rotations(287F, 16F, 292F)
                );
            }

            entity.m_31623_(hasShield ?
                    new Rotations(291F, 34F, 4F) :
                    new Rotations(36F, 28F, 0F)
            );
            entity.m_31651_(new Rotations(
                    20F, 0F, 6F
            ));
            entity.m_31639_(new Rotations(
                    344F, 352F, 354F
            ));
        }
    }


    /**
     * Unlike create, it needs only a resolvable profile with a podium, not one known through
     * containsPlayer. Each stored entry moves to pos raised by its index, so pillars land at +1 to
     * +3 and the statue at +4, keeping the podium's shape.
     */
    private static int relocatePodium(final CommandSourceStack source, String name, final BlockPos pos) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();

        SelveVikCapability.selveVikData(player.m_9236_(), (world) -> {

            if (player.m_20194_() != null &&
                    player.m_20194_().m_129927_() != null) {

                Optional<GameProfile> profile =
                        player.m_20194_().m_129927_().m_10996_(name);

                if (profile.isPresent()) {

                    if (world.containsPodium(profile.get())) {
                        PodiumData podiumData = world.getPodiumByProfile(profile.get());

                        Map<Integer, BlockPos> relocatedPositions = new HashMap<>();

                        // The map includes the statue at index 4. The old sign position is cleared
                        // on every pass, which is harmless once it is already air. An old position
                        // that a relocated entry already took is kept.
                        for (PodiumData.PillarBlockData pillar : podiumData.getPillarBlocks().values()) {
                            if (!relocatedPositions.containsValue(podiumData.getSignPos()))
                                player.m_9236_().m_7471_(podiumData.getSignPos(), false);
                            if (!relocatedPositions.containsValue(pillar.getPos()))
                                player.m_9236_().m_7471_(pillar.getPos(), false);

                            // For example, moving a podium from y=64 to base y=65 sends index 1 to
                            // y=66. If index 2 comes later, its old position y=66 is already in
                            // the map and keeps the newly placed block.
                            relocatedPositions.put(pillar.getIndex(), pos.m_6630_(pillar.getIndex()));

                            // Rewrites the stored position of every entry handled so far, so the
                            // data already holds the new positions before the entity lookup.
                            for (int index : relocatedPositions.keySet()) {
                                BlockPos relocatedPos = relocatedPositions.get(index);
                                podiumData.getPillarBlocks().get(index).setPos(relocatedPos);
                            }

                            // Entities are looked up by stored UUID on one server level. If the
                            // lookup returns null, the data still moves but nothing is moved or
                            // placed there.
                            Entity entity = player.m_20194_().m_129783_().m_8791_(pillar.getUuid());

                            if (entity != null) {
                                BlockPos relocatedPos = relocatedPositions.get(pillar.getIndex());
                                entity.m_6027_(relocatedPos.m_123341_() + 0.5D,
                                        relocatedPos.m_123342_(), relocatedPos.m_123343_() + 0.5D);

                                // Only pillar entities get their block placed again at the new
                                // position. The statue is turned instead, using the same
                                // facing-to-yaw mapping as createStatue.
                                if (!(entity instanceof ArmorStand)) {
                                    player.m_9236_().m_7731_(relocatedPos, Blocks.f_50375_.m_49966_(), 3);
                                }

                                else {
                                    entity.m_146922_(switch (player.m_6350_().m_122424_()) {
                                        case NORTH -> 180F;
                                        case EAST -> 270F;
                                        case WEST -> 90F;
                                        default -> 0F;
                                    });
                                }
                            }
                        }

                        // The new sign follows the same rule as in createPodium, measured from the
                        // new base and the player's current facing.
                        BlockPos signPos = pos.m_7494_().m_121945_(player.m_6350_().m_122424_());

                        player.m_9236_().m_7731_(signPos,
                                Blocks.f_50158_.m_49966_()
                                        .m_61124_(WallSignBlock.f_58064_, player.m_6350_().m_122424_()),
                                3
                        );

                        podiumData.setSignPos(signPos);

                        source.m_288197_(() ->
                                Component.m_237113_("Life Podium for " + name + " has been moved"), false
                        );
                    }

                    else {
                        source.m_81352_(Component.m_237113_("[Error] Life Podium for " + name + " does not exist"));
                    }
                }

                else {
                    source.m_81352_(Component.m_237113_("[Error] That player does not exist here"));
                }
            }
        });

        return 1;
    }


    /**
     * Clears the sign and each stored position, and kills each entity the lookup finds. Entities
     * the lookup returns null for are not killed. The profile's entry is then removed from the
     * podium map whether or not every entity was found.
     */
    private static int removePodium(final CommandSourceStack source, String name) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();

        SelveVikCapability.selveVikData(player.m_9236_(), (world) -> {

            if (player.m_20194_() != null &&
                    player.m_20194_().m_129927_() != null) {

                Optional<GameProfile> profile =
                        player.m_20194_().m_129927_().m_10996_(name);

                if (profile.isPresent()) {

                    if (world.containsPodium(profile.get())) {
                        PodiumData podiumData = world.getPodiumByProfile(profile.get());

                        for (PodiumData.PillarBlockData pillar : podiumData.getPillarBlocks().values()) {
                            player.m_9236_().m_7471_(podiumData.getSignPos(), false);
                            player.m_9236_().m_7471_(pillar.getPos(), false);
                            Entity entity = player.m_20194_().m_129783_().m_8791_(pillar.getUuid());

                            if (entity != null) {
                                entity.m_6074_();
                            }
                        }

                        world.getPodiumData().remove(profile.get());

                        source.m_288197_(() ->
                                Component.m_237113_("Life Podium for " + name + " has been removed"), false
                        );
                    }

                    else {
                        source.m_81352_(Component.m_237113_("[Error] Life Podium for " + name + " does not exist"));
                    }
                }

                else {
                    source.m_81352_(Component.m_237113_("[Error] That player does not exist here"));
                }
            }
        });

        return 1;
    }


    /**
     * Requires the profile to be known to the world data as well as to have a podium. It sends no
     * success message.
     */
    private static int modifyRotation(final CommandSourceStack source, String name) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();

        SelveVikCapability.selveVikData(player.m_9236_(), (world) -> {

            if (player.m_20194_() != null &&
                    player.m_20194_().m_129927_() != null) {

                Optional<GameProfile> profile =
                        player.m_20194_().m_129927_().m_10996_(name);

                if (profile.isPresent() && world.containsPlayer(profile.get())) {

                    // Only the statue turns, to the yaw relocatePodium gives it; nothing moves.
                    if (world.getPodiumData().containsKey(profile.get())) {
                        // Only entries whose UUID resolves to an armour stand are turned, so
                        // pillar entities are skipped.
                        for (PodiumData.PillarBlockData pillar : world.getPodiumByProfile(profile.get()).getPillarBlocks().values()) {
                            if (player.m_20194_().m_129783_().m_8791_(pillar.getUuid()) instanceof ArmorStand statue) {
                                statue.m_146922_(switch (player.m_6350_().m_122424_()) {
                                    case NORTH -> 180F;
                                    case EAST -> 270F;
                                    case WEST -> 90F;
                                    default -> 0F;
                                });
                            }
                        }
                    }

                    else {
                        source.m_81352_(Component.m_237113_("[Error] Podium for " + name + " does not exist"));
                    }
                }

                else {
                    source.m_81352_(Component.m_237113_("[Error] That player does not exist here"));
                }
            }
        });

        return 1;
    }


    private static int randomColor(final CommandSourceStack source, String name) throws CommandSyntaxException {
        // The colour comes from the source level's random rather than a player's, then goes
        // through the same path as an explicit colorcode.
        return modifyColor(source, name, getRandomColor(source.m_81372_().m_213780_()));
    }


    /**
     * Reaches the world data through the capability on a server level directly, so a missing
     * server does nothing. Only the statue is changed, and the stored armour colour from creation
     * is not updated. It sends no success message.
     */
    private static int modifyColor(final CommandSourceStack source, String name, Integer color) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();

        if (player.m_20194_() != null) {
            player.m_20194_().m_129783_().getCapability(SelveVikCapability.WORLD_DATA).ifPresent((world) -> {

                if (player.m_20194_().m_129927_() != null) {

                    Optional<GameProfile> profile =
                            player.m_20194_().m_129927_().m_10996_(name);

                    if (profile.isPresent() && world.containsPlayer(profile.get())) {

                        if (world.containsPodium(profile.get())) {
                            PodiumData podiumData = world.getPodiumByProfile(profile.get());

                            for (PodiumData.PillarBlockData pillar : podiumData.getPillarBlocks().values()) {
                                Entity entity = player.m_20194_().m_129783_().m_8791_(pillar.getUuid());

                                if (entity instanceof ArmorStand statue) {
                                    // Every equipment slot is checked, but only dyeable armour is
                                    // recoloured. The head and any held items are left as they
                                    // are.
                                    for (EquipmentSlot slot : EquipmentSlot.values()) {
                                        ItemStack stack = statue.m_6844_(slot);
                                        Item item = stack.m_41720_();

                                        if (item instanceof DyeableArmorItem dyeable) {
                                            // The legs get half brightness to match createStatue.
                                            // For example, 0x80FF40 gives the legs 0x407F20.
                                            dyeable.m_41115_(
                                                    stack, slot == EquipmentSlot.LEGS ?
                                                            darkenColor(color, 0.5D) : color
                                            );

                                            // The dyed stack is written back into the same slot it
                                            // was read from.
                                            statue.m_8061_(slot, stack);
                                        }
                                    }
                                }
                            }
                        }

                        else {
                            source.m_81352_(Component.m_237113_("[Error] Podium for " + name + " does not exist"));
                        }
                    }

                    else {
                        source.m_81352_(Component.m_237113_("[Error] That player does not exist here!"));
                    }
                }
            });
        }

        return 1;
    }

}
