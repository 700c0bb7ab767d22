// Stand-in for the mod loader's RegisterEvent: the registry phase.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
}
