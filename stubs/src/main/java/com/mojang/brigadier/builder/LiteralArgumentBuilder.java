// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    public LiteralArgumentBuilder(String literal) { this.literal = literal; }

    public String getLiteral() { return literal; }

    @Override
    protected void parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
        if (!reader.readUnquotedString().equals(literal)) throw new CommandSyntaxException("Unknown or incomplete command");
    }
}
