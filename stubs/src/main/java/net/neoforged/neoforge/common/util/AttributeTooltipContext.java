// Stand-in for the mod loader's AttributeTooltipContext: what a tooltip needs to know of the game.
package net.neoforged.neoforge.common.util;

public record AttributeTooltipContext(float tickRate) {
}
