// Stand-in for Mojang Brigadier's LiteralCommandNode (not served by any registry): only what the Vitality mod and its host stand-in call.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String literal, Predicate<S> requirement, Command<S> command) {
        super(literal, requirement, command);
    }
}
