// Stand-in for Mojang Brigadier's CommandSyntaxException (not served by any registry): only what the Vitality mod and its host stand-in call.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private static final long serialVersionUID = 1L;

    public CommandSyntaxException(String message) {
        super(message);
    }
}
