// Stand-in for Forge net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent (only what RSMC uses).
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
