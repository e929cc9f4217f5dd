// Stand-in for Forge net.minecraftforge.event.world.RegisterDimensionsEvent (only what RSMC uses): posted on the Forge
// bus as the server starts, before its worlds load; mods register their dimension types then.
package net.minecraftforge.event.world;

import net.minecraftforge.eventbus.api.Event;

public class RegisterDimensionsEvent extends Event {
}
