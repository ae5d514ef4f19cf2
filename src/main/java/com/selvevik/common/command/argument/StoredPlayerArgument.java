package com.selvevik.common.command.argument;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * One player name, an unquoted word. Each command looks the name up in the world data itself, so a
 * name that it does not hold still parses.
 */
public class StoredPlayerArgument implements ArgumentType<String> {

    public static StoredPlayerArgument player() {
        return new StoredPlayerArgument();
    }


    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        return reader.readUnquotedString();
    }
}
