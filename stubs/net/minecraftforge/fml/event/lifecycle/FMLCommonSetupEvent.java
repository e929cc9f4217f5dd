// Stand-in for Forge net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent (only what RSMC uses).
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
