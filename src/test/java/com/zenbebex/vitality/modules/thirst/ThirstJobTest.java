package com.zenbebex.vitality.modules.thirst;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zenbebex.vitality.TestGame;
import com.zenbebex.vitality.modules.thirst.capability.IThirst;
import com.zenbebex.vitality.modules.thirst.capability.ThirstProvider;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.player.Player;
import standin.Game;

class ThirstJobTest {

    static IThirst thirst(Player player) {
        return player.getCapability(ThirstProvider.THIRST).resolve().orElseThrow();
    }

    @Test
    void exhaustionDrainsSaturationFirstThenThirstEveryTenTicks() {
        Game game = TestGame.start();
        // Above the 3.5 threshold, below the 4 the food bar spends.
        game.player.m_36324_().addExhaustion(3.9F);
        game.tick(60);
        // Six runs: five take the 5 saturation, the sixth one thirst.
        assertEquals(0.0F, thirst(game.player).getThirstSaturation());
        assertEquals(19, thirst(game.player).getThirst());
    }
}
