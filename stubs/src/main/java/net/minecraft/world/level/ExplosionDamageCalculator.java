// Stand-in for the game's ExplosionDamageCalculator: nothing here is damaged by explosions.
package net.minecraft.world.level;

public class ExplosionDamageCalculator {
}
