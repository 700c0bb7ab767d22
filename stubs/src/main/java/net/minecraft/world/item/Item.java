// Stand-in for the game's Item: a kind of item; the tags it is in are read by TagKey.
package net.minecraft.world.item;

public class Item {
}
