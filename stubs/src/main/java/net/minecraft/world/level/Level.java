// Stand-in for the game's Level: its side, a seeded random source and the game time.
package net.minecraft.world.level;

import java.util.Random;

public class Level {
    private final boolean clientSide;
    private final Random random;
    private long gameTime;

    public Level(boolean clientSide, long seed) {
        this.clientSide = clientSide;
        this.random = new Random(seed);
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public Random getRandom() {
        return random;
    }

    public long getGameTime() {
        return gameTime;
    }

    public void advanceTime(long ticks) {
        gameTime += ticks;
    }

    public enum ExplosionInteraction {
        NONE
    }
}
