// Stand-in for the game's StringUtil: a tick count shown as minutes and seconds.
package net.minecraft.util;

public final class StringUtil {
    public static String formatTickDuration(int ticks, float tickRate) {
        int seconds = (int) Math.floor(ticks / tickRate);
        return seconds / 60 + ":" + String.format("%02d", seconds % 60);
    }
}
