// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** The command tree: each registered literal is one command. */
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    /** Whether a command of this name is registered, whoever may use it. */
    public boolean knows(String name) { return root.hasLiteral(name); }

    public int execute(String input, S source) throws CommandSyntaxException {
        return root.runChildren(new StringReader(input), new CommandContext<>(source));
    }
}
