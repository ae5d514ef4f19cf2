// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;

/** Three whole numbers, x y z. */
public class BlockPosArgument implements ArgumentType<BlockPos> {
    public static BlockPosArgument m_118239_() { return new BlockPosArgument(); }

    @Override
    public BlockPos parse(StringReader reader) throws CommandSyntaxException {
        int x = reader.readInt();
        reader.skip();
        int y = reader.readInt();
        reader.skip();
        return new BlockPos(x, y, reader.readInt());
    }

    public static BlockPos m_118242_(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, BlockPos.class);
    }
}
