/*
 * Door block with no behaviour beyond the base door block's.
 */
package com.teltavel.rsmc.block

import net.minecraft.block.DoorBlock

class BlockDoor(properties: Properties) : DoorBlock(properties)
