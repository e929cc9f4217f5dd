/*
 * Drives item behaviour through a running test host and checks what the player ends up with. Each
 * test makes a fresh player, and sometimes uses the client's copy as well. It holds or gives
 * items, then acts through right clicks, container slot clicks, commands or a packet. Finally it
 * asserts inventory counts, received messages, skill XP, spawned entities, tooltips, colours or
 * cooldowns. Tests that change shared state, such as the world's biome or the registered spells,
 * undo it in a finally block so later tests start from the defaults. atWater is the common setup
 * that puts a block under the player's gaze, so the next right click targets it.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.TestHost
import com.teltavel.rsmc.block.count
import com.teltavel.rsmc.block.give
import com.teltavel.rsmc.block.heard
import com.teltavel.rsmc.block.hold
import com.teltavel.rsmc.block.level
import com.teltavel.rsmc.block.place
import com.teltavel.rsmc.block.xp
import com.teltavel.rsmc.container.ContainerEquipment
import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.EntityProjectileBolt
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.SeedProvider
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.equipment.CycleFightingStyle
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Blocks
import net.minecraft.client.Minecraft
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.Hand
import net.minecraft.util.NonNullList
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraft.world.biome.Biome
import net.minecraft.world.biome.Biomes
import net.minecraftforge.fml.network.NetworkHooks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ItemJobsTest {
    private val lib = ItemLibrary
    /**
     * A getter rather than a stored value, so each use reads TestHost.world at that moment instead
     * of capturing it when the class is constructed.
     */
    private val world get() = TestHost.world

    /** Water at pos in the world (of that biome) and the player above it looking down */
    private fun atWater(player: PlayerEntity, world: World, biome: Biome): BlockPos {
        val pos = TestHost.freshPos()
        // The biome change stays in place after this returns; callers that pass a non-default
        // biome reset it themselves in a finally block.
        world.setBiome(biome)
        place(pos, Blocks.field_150355_j, world)
        // Standing two blocks above the block's centre (x + 0.5, z + 0.5) with pitch 90, the
        // player looks straight down onto it, so a right click aims at that block.
        player.setLocationAndAngles(pos.x + 0.5, pos.y + 2.0, pos.z + 0.5, 0f, 90f)
        return pos
    }

    @Test
    fun `a tool is fast on its blocks, needs its level and wears`() {
        val player = TestHost.player()
        val pickaxe = lib.kit_bronze.pickaxe
        val stack = ItemStack(pickaxe)
        val stone = Blocks.field_150348_b.defaultState
        // The speed is 5 on the first block state and 1 on the second, so the pickaxe only speeds
        // up the blocks it is meant for.
        assertEquals(5f, pickaxe.getDestroySpeed(stack, stone))
        assertEquals(1f, pickaxe.getDestroySpeed(stack, Blocks.field_150346_d.defaultState))
        val rune = ItemStack(lib.kit_rune.pickaxe)
        // Below the required Mining level the rune pickaxe's modifier is -1; at Mining 60 it
        // becomes 1.
        assertEquals(-1f, lib.kit_rune.pickaxe.getEfficiencyModifier(player, rune, stone))
        player.level(Skills.MINING, 60)
        assertEquals(1f, lib.kit_rune.pickaxe.getEfficiencyModifier(player, rune, stone))
        // A second fresh player is the target and the test player is the attacker; with the block
        // break that follows, the stack's damage totals 3.
        pickaxe.hitEntity(stack, TestHost.player(), player)
        pickaxe.onBlockDestroyed(stack, world, stone, BlockPos.ZERO, player)
        assertEquals(3, stack.damage)
    }

    // A low level fails at times and is told so once per failure
    @Test
    fun `a small net catches shrimp at an ocean source and cannot be used at a river`() {
        val player = TestHost.player()
        player.hold(lib.item_fishing_small_net)
        // The fixed seed makes the sequence of successes and failures repeatable, so the 1..9
        // bounds below hold on every run.
        player.rng.setSeed(21)
        try {
            atWater(player, world, Biomes.field_76771_b)
            // Ten clicks, each followed by 80 ticks, so every attempt resolves before the next
            // click.
            repeat(10) {
                TestHost.interact(player).processRightClick(Hand.MAIN_HAND)
                TestHost.tick(80)
            }
            val failures = player.receivedMessages.count { (it as? TranslationTextComponent)?.key == "info.fishing.failure" }
            assertTrue(failures in 1..9 && player.xp(Skills.FISHING) > 0)
            // Every attempt ends as exactly one failure message or one raw shrimp. For example, 4
            // failures and 6 shrimp add up to the 10 attempts.
            assertEquals(10, failures + player.count(lib.kit_shrimp.raw))
            // A fresh spot in a different biome, where the same net is refused with a message.
            atWater(player, world, Biomes.field_76781_i)
            TestHost.interact(player).processRightClick(Hand.MAIN_HAND)
            assertTrue(player.heard("info.fishing.cant_use_here"))
        } finally {
            // Restores the default biome even if an assertion above fails.
            world.setBiome(Biomes.field_76772_c)
        }
    }

    @Test
    fun `a fruit with a water vial makes juice and herblore XP, without water it says so`() {
        val player = TestHost.player()
        player.hold(lib.kit_apple.harvest, 2)
        player.give(lib.item_liquid_water, 1)
        // With two fruit and one water vial, one click uses one fruit and the vial for one juice,
        // leaving one fruit and no vial.
        TestHost.interact(player).processRightClick(Hand.MAIN_HAND)
        assertEquals(1, player.count(lib.kit_apple.juice))
        assertEquals(0, player.count(lib.item_liquid_water))
        assertEquals(1, player.count(lib.kit_apple.harvest))
        assertTrue(player.xp(Skills.HERBLORE) > 0)
        val client = TestHost.client
        client.hold(lib.kit_apple.harvest)
        // Called straight on the item with the client player, who holds fruit but no water vial,
        // so the item itself reports the missing water.
        lib.kit_apple.harvest.onItemRightClick(client.world, client, Hand.MAIN_HAND)
        assertTrue(client.heard("info.fruit.need_water"))
    }

    @Test
    fun `empty vials used at a water source become water vials`() {
        val player = TestHost.player()
        player.hold(lib.item_empty_vial, 3)
        atWater(player, world, Biomes.field_76772_c)
        // One click fills the whole held stack: all 3 vials become water vials.
        TestHost.interact(player).processRightClick(Hand.MAIN_HAND)
        val held = player.getHeldItem(Hand.MAIN_HAND)
        assertEquals(lib.item_liquid_water, held.item)
        assertEquals(3, held.count)
        // lava stays where it is and the vials stay empty
        player.hold(lib.item_empty_vial, 3)
        // atWater aims the player at a fresh block, which is then replaced with lava at the same
        // position.
        val lava = atWater(player, world, Biomes.field_76772_c).also { place(it, Blocks.LAVA) }
        TestHost.interact(player).processRightClick(Hand.MAIN_HAND)
        // The lava block is still there and the held vials are unchanged.
        assertSame(Blocks.LAVA, world.getBlockState(lava).block)
        assertEquals(lib.item_empty_vial, player.getHeldItem(Hand.MAIN_HAND).item)
    }

    @Test
    fun `searching a bird nest gives a seed and an empty nest`() {
        val player = TestHost.player()
        player.hold(lib.item_seed_nest)
        TestHost.interact(player).processRightClick(Hand.MAIN_HAND)
        // Collects the seed of every kit across the five kit lists. The cast requires each of
        // those kits to be a SeedProvider, and the test fails with a cast error otherwise.
        val seeds = listOf(lib.cropKits, lib.herbKits, lib.berryKits, lib.fruitKits, lib.woodKits).flatten().map { (it as SeedProvider).seed }
        // Exactly one main-inventory slot holds a seed of any of those kinds.
        assertEquals(1, player.inventory.mainInventory.count { it.item in seeds })
        assertEquals(1, player.count(lib.item_empty_nest))
        assertEquals(0, player.count(lib.item_seed_nest))
    }

    @Test
    fun `a bronze crossbow fires a bronze bolt from the ammo slot and refuses arrows`() {
        val player = TestHost.player()
        player.hold(lib.kit_bronze.crossbow)
        player.give(lib.kit_bronze.arrow, 5)
        player.give(lib.kit_bronze.bolt, 5)
        NetworkHooks.openGui(player, ContainerEquipment)
        val window = player.field_71070_bA
        // Finds the first of window slots 10 through 45 holding the item and shift-clicks it,
        // which moves it into the equipment's ammo slot.
        fun ammo(item: Item) = window.slotClick((10 until 46).first { window.getSlot(it).stack.item === item }, 0, ClickType.QUICK_MOVE, player)
        // the client's copy of the equipment refuses arrows for the crossbow
        ammo(lib.kit_bronze.arrow)
        val client = TestHost.client
        client.hold(lib.kit_bronze.crossbow)
        lib.kit_bronze.crossbow.onItemRightClick(client.world, client, Hand.MAIN_HAND)
        assertTrue(client.heard("info.bow.invalid_ammo"))
        // Shift-clicks the ammo slot to take the arrows back out before loading bolts.
        window.slotClick(EquipmentSlot.AMMO.index, 0, ClickType.QUICK_MOVE, player)
        ammo(lib.kit_bronze.bolt)
        player.closeScreen()
        // Sent from the client side, this switches the fighting style before the shot, which the
        // cooldown check below relies on.
        RSMCPacketHandler.sendToServer(CycleFightingStyle(1))
        // The count is taken before firing, so bolts left in the world by other tests don't
        // disturb the one-more check.
        val bolts = world.allEntities.count { it is EntityProjectileBolt }
        TestHost.interact(player).processRightClick(Hand.MAIN_HAND)
        assertEquals(bolts + 1, world.allEntities.count { it is EntityProjectileBolt })
        // a saved bolt keeps its colour and ammunition
        val bolt = world.allEntities.last { it is EntityProjectileBolt } as EntityProjectileBolt
        val loaded = bolt.type.create(world) as EntityProjectileBolt
        // Writes the bolt to NBT and reads it into a freshly created bolt of the same type, to
        // check what survives saving.
        loaded.read(bolt.writeWithoutTypeId(CompoundNBT()))
        assertEquals(listOf(bolt.color, lib.kit_bronze.bolt), listOf(loaded.color, loaded.itemstack.item))
        // Five bolts were loaded and one was fired, so both the server's and the client's
        // equipment show 4.
        assertEquals(listOf(4, 4), listOf(player, client).map { it.rsmc.equipment.inventory.ammo.count })
        // the rapid style shortens the crossbow's 72 ticks
        assertEquals(world.gameTime + 54, player.getCooldown("lastAttack"))
    }

    @Test
    fun `a tablet per spell in the creative tab, with its description, name, value and colour`() {
        val tablet = lib.item_spell_tablet
        val rune = lib.kit_air.rune
        val spell = MagicSpell("test_bolt", listOf("Hurls a test"), "standard", 10, 10, 1.0, SkillRequirements(),
            listOf(ItemStack(rune, 2)), null, 0x123456, null, null, emptyList(), emptyList())
        // Registers the spell globally; the finally block removes it so other tests don't see an
        // extra tablet.
        MagicSpells.addSpell(spell.name, spell)
        try {
            val tab = NonNullList.create<ItemStack>()
            tablet.fillItemGroup(ItemGroups.magic, tab)
            // single also checks that the creative tab holds exactly one tablet for this spell.
            val stack = tab.single { tablet.getSpell(it) == spell }
            val tooltip = ArrayList<ITextComponent>()
            tablet.addInformation(stack, null, tooltip, ITooltipFlag.TooltipFlags.NORMAL)
            assertTrue(tooltip.any { it.unformattedComponentText.contains("Hurls a test") })
            assertTrue("test_bolt" in (tablet.getDisplayName(stack) as TranslationTextComponent).formatArgs)
            ItemValues.setValues(mapOf(rune to 5))
            // The spell costs two air runes, and each rune is valued at 5 just above, so the
            // tablet is worth 2 × 5 = 10.
            assertEquals(10, getValue(stack))
            // Tint index 1 of the tablet takes the spell's own colour.
            assertEquals(0x123456, Minecraft.getInstance().itemColors.getColor(stack, 1))
        } finally {
            MagicSpells.removeSpell(spell.name)
        }
    }

    @Test
    fun `armour needs its requirement and its layers carry the trim colour`() {
        val player = TestHost.player()
        val chest = lib.kit_rune.chestplate
        // put on through the inventory window: hotbar slot 0 onto the chest slot
        player.hold(chest)
        // Picks the held chestplate up from window slot 31 onto the cursor, then tries to drop it
        // on slot 1.
        player.container.slotClick(31, 0, ClickType.PICKUP, player)
        player.container.slotClick(1, 0, ClickType.PICKUP, player)
        // Without the Defence level the chest slot refuses the piece, which stays on the cursor.
        assertTrue(player.getItemStackFromSlot(EquipmentSlotType.CHEST).isEmpty)
        player.level(Skills.DEFENCE, 60)
        // The cursor still holds the chestplate, so one more click on slot 1 places it now that
        // Defence is 60.
        player.container.slotClick(1, 0, ClickType.PICKUP, player)
        assertSame(chest, player.getItemStackFromSlot(EquipmentSlotType.CHEST).item)
        // a trim of the metal's own colour draws no trim layer
        val helmet = player.hold(lib.kit_bronze.helmet)
        // With this trim colour, getLayers returns only the main metal texture tinted with the
        // bronze colour.
        TestHost.command(player, "/rsmctrim #a8703a")
        assertEquals(listOf("rsmc:textures/models/armor/metal_main.png" to Colors.COLOR_BRONZE), lib.kit_bronze.helmet.getLayers(player, helmet))
        TestHost.command(player, "/rsmctrim #00ff00")
        // A different trim colour adds a second layer: the trim texture, tinted with that colour.
        assertEquals("rsmc:textures/models/armor/metal_main_trim.png" to 0x00FF00, lib.kit_bronze.helmet.getLayers(player, helmet)[1])
    }
}
