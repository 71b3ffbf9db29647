// Stand-in for Mojang Brigadier's RootCommandNode (not served by any registry): only what the Vitality mod and its host stand-in call.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        super("", source -> true, null);
    }
}
