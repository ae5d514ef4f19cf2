// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** A node of the command tree, built and run in place. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.add(argument);
        return self();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return self();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }

    /** Reads this node's word at the reader into the context, or throws when it does not fit. */
    protected abstract void parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException;

    public boolean hasLiteral(String name) {
        return arguments.stream().anyMatch(a -> a instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(name));
    }

    /**
     * Hands the next word to the first child that the source may use and that reads it, then runs
     * that child's command at the end of the input, or its children on the rest.
     */
    public int runChildren(StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
        CommandSyntaxException error = null;
        int start = reader.getCursor();
        for (ArgumentBuilder<S, ?> argument : arguments) {
            if (!argument.requirement.test(context.getSource())) continue;
            reader.setCursor(start);
            try {
                argument.parse(reader, context);
            } catch (CommandSyntaxException e) {
                if (error == null) error = e;
                continue;
            }
            if (reader.canRead()) {
                reader.skip();
                return argument.runChildren(reader, context);
            }
            if (argument.command == null) break;
            return argument.command.run(context);
        }
        throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command");
    }
}
