package com.zenbebex.vitality;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import standin.Game;

/**
 * A fresh world of the stand-in host for each test, with the mod loaded once per run (as a game
 * loads it once) from target/test-game. Command feedback and errors are kept in output.
 */
public final class TestGame {
    public static final Path GAME_DIR = Path.of("target", "test-game");

    private TestGame() {}

    public static Game start(List<String> output) {
        try {
            return new Game(GAME_DIR, output::add);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Game start() {
        return start(new ArrayList<>());
    }
}
