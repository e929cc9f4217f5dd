/*
 * Exercises the mod's client side inside the running test host. Each test sets up state on a fresh
 * server player, then drives a client screen, renderer or baked model. It then checks what the
 * client recorded: textures in mc.field_71446_o.bound, colours in GlStateManager.colors, strings
 * in the font's drawn list and the vertex count of the shared tessellator buffer. Most tests clear
 * a recorder or snapshot its size just before acting, so that only the entries from that action
 * are compared. Screens are reached as a player would reach them, by pressing buttons found by
 * their message key.
 */
package com.teltavel.rsmc.client

import com.mojang.blaze3d.platform.GlStateManager
import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.TestHost
import com.teltavel.rsmc.block.count
import com.teltavel.rsmc.block.give
import com.teltavel.rsmc.block.level
import com.teltavel.rsmc.container.ContainerEquipment
import com.teltavel.rsmc.container.inventory.wrapped
import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.EntityProjectileBase
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.item.model.banknote.BanknoteModel
import com.teltavel.rsmc.item.setTrimColor
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.screen.ScreenEquipment
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.skill.PlayerSkill
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyles
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.CombinationGuide
import com.teltavel.rsmc.skill.guide.CookingGuide
import com.teltavel.rsmc.skill.guide.ExplicitRecipeGuide
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.SpellGuide
import com.teltavel.rsmc.skill.guide.TitledBasicGuide
import java.util.Random
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.IngameMenuScreen
import net.minecraft.client.gui.screen.inventory.InventoryScreen
import net.minecraft.client.gui.widget.button.Button
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.model.BakedQuad
import net.minecraft.client.renderer.model.ModelResourceLocation
import net.minecraft.client.renderer.model.SimpleBakedModel
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.ResourceLocation
import net.minecraft.util.Util
import net.minecraftforge.fml.network.NetworkHooks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class ClientTest {
    private val mc = Minecraft.getInstance()
    /**
     * The tessellator buffer is shared by every render, so tests compare its vertex count before
     * and after a render instead of checking absolute values.
     */
    private val buffer = Tessellator.func_178181_a().func_178180_c()

    /**
     * Replaced before each test by join, so equipment, inventory and levels never carry over
     * between tests.
     */
    private lateinit var player: ServerPlayerEntity

    @BeforeEach
    fun join() {
        player = TestHost.player()
    }

    /**
     * Builds an armour texture location, for example "ring" becomes
     * rsmc:textures/models/armor/ring.png.
     */
    private fun armor(name: String) = ResourceLocation("rsmc:textures/models/armor/$name.png")

    @Test
    fun `another player's client draws the trimmed chestplate, gauntlets and ring`() {
        val bronze = ItemLibrary.kit_bronze
        // The chestplate goes straight into the vanilla chest slot with a pure green trim. The
        // gauntlets and ring are only given here and then moved into the mod's equipment through
        // the open equipment window.
        player.setItemStackToSlot(EquipmentSlotType.CHEST, ItemStack(bronze.chestplate).apply { setTrimColor(0x00FF00) })
        player.give(bronze.gauntlets, 1)
        player.give(ItemLibrary.item_ring, 1)
        NetworkHooks.openGui(player, ContainerEquipment)
        equip(player, bronze.gauntlets)
        equip(player, ItemLibrary.item_ring)
        // The result of this second TestHost.player() call is discarded. The first player's copy
        // is then looked up in the client world by uniqueID, so the render below draws that copy
        // and not the server entity.
        TestHost.player()
        val copy = mc.world.players.single { it.uniqueID == player.uniqueID }
        val renderer = mc.renderManager.skinMap.getValue("default")
        // single() fails if the default skin renderer has no layers or more than one, so
        // BetterArmorLayer must be the only layer.
        assertTrue(renderer.layerRenderers.single() is BetterArmorLayer<*, *>)
        // the field is protected in 1.14.4: the mod's access transformer opens it
        val at = javaClass.getResource("/META-INF/accesstransformer.cfg")!!.readText()
        assertTrue("public net.minecraft.client.renderer.entity.LivingRenderer field_177097_h" in at)
        // Both recorders are cleared so that only the textures and colours from the one render
        // below are checked.
        mc.field_71446_o.bound.clear()
        GlStateManager.colors.clear()

        mc.renderManager.getRenderer(copy).doRender(copy, 0.0, 0.0, 0.0, 0f, 0f)

        val bound = mc.field_71446_o.bound
        // The texture path is passed as the failure message, so a failing run names the texture
        // that was not bound.
        listOf("metal_main", "metal_main_trim", "metal_gloves", "ring").forEach { assertTrue(armor(it) in bound, it) }
        // Packs each float RGB triple into 0xRRGGBB, truncating each channel. For example (0f, 1f,
        // 0f) gives (0 shl 16) or (255 shl 8) or 0 = 0x00FF00, the trim colour set above.
        val colors = GlStateManager.colors.map { (r, g, b) -> ((r * 255).toInt() shl 16) or ((g * 255).toInt() shl 8) or (b * 255).toInt() }
        // Uses containsAll rather than equality, because the render may set other colours as well.
        assertTrue(colors.containsAll(listOf(0xA8703A, 0x00FF00)), colors.toString())
    }

    /** Shift-clicks the item from the player's inventory in the player's open equipment window (on the server). */
    private fun equip(player: ServerPlayerEntity, item: Item) {
        val window = player.field_71070_bA
        // Searches from index 10 to the end of the window for the first slot holding the item.
        // Lower indices are the equipment side, as the other test's slot ranges show. first()
        // throws if the item is nowhere in that range.
        window.slotClick((10 until window.field_75151_b.size).first { window.getSlot(it).stack.item === item }, 0, ClickType.QUICK_MOVE, player)
    }

    @Test
    fun `the inventory screen's button opens the equipment window with its slot icons, which equips and cycles the fighting style`() {
        val client = TestHost.client
        val chest = ItemLibrary.kit_rune.chestplate
        listOf(ItemLibrary.kit_bronze.gauntlets, ItemLibrary.item_ring, ItemLibrary.item_amulet, Items.STICK, chest).forEach { player.give(it, 1) }
        player.give(ItemLibrary.kit_bronze.bolt, 5)
        mc.displayGuiScreen(InventoryScreen(client))
        (mc.currentScreen.getButtons().single { it.message == "gui.button.equipment" } as Button).onPress()
        val screen = mc.currentScreen as ScreenEquipment
        val window = player.field_71070_bA as ContainerEquipment
        mc.field_71446_o.bound.clear()
        screen.render(0, 0, 0f)
        // One render of the screen must bind the texture of every EquipmentSlot.
        assertTrue(mc.field_71446_o.bound.containsAll(EquipmentSlot.values().map { ResourceLocation(it.texture) }))

        // a stick fits no equipment slot but the off hand; a ring does not fit the gloves slot; a rune chestplate needs defence 60
        for ((item, slots) in listOf(Items.STICK to 0..8, ItemLibrary.item_ring to 1..1, chest to 7..7)) {
            // Each item is taken from the first main-inventory slot holding it.
            val from = (10 until 46).first { window.getSlot(it).stack.item === item }
            (listOf(from) + slots + from).forEach { window.slotClick(it, 0, ClickType.PICKUP, player) }
        }
        // None of the refused placements may have left an item in the mod's equipment or in the
        // vanilla chest slot.
        assertTrue(player.rsmc.equipment.inventory.all { it.isEmpty } && player.getItemStackFromSlot(EquipmentSlotType.CHEST).isEmpty)
        // Raising defence to 60 makes the rune chestplate acceptable for the shift-click below.
        player.level(Skills.DEFENCE, 60)
        // All five stacks are shift-clicked in; the five bolts go in as one stack.
        listOf(ItemLibrary.kit_bronze.bolt, ItemLibrary.kit_bronze.gauntlets, ItemLibrary.item_ring, ItemLibrary.item_amulet, chest).forEach { equip(player, it) }
        assertSame(chest, player.getItemStackFromSlot(EquipmentSlotType.CHEST).item)
        // Shift-clicking the gloves slot moves the gauntlets back out, which is why the player
        // holds exactly one again below.
        window.slotClick(EquipmentSlot.GLOVES.index, 0, ClickType.QUICK_MOVE, player)
        // Checking both the server player and the client copy proves the equipment change reached
        // the client, including the ammo count of 5.
        for (copy in listOf(player, client)) {
            val worn = copy.rsmc.equipment.inventory
            assertEquals(listOf(Items.AIR, Items.AIR, ItemLibrary.item_amulet, ItemLibrary.item_ring, ItemLibrary.kit_bronze.bolt), worn.map { it.item })
            assertEquals(5, worn.ammo.count)
        }
        assertEquals(1, player.count(ItemLibrary.kit_bronze.gauntlets))

        // Pressing "<" once and ">" twice is one net step forward from the starting style. This
        // must land on FightingStyles.rapid, so the assertion depends on the start style and on
        // the cycle order.
        listOf("<", ">", ">").forEach { text -> (screen.getButtons().single { it.message == text } as Button).onPress() }
        assertSame(FightingStyles.rapid, player.rsmc.equipment.fightingStyle)
        screen.render(0, 0, 0f)
        // After the render, the last string drawn must be the style's name.
        assertEquals("rapid", mc.field_71466_p.drawn.last())
    }

    @Test
    fun `each projectile the server adds is spawned on the client and drawn with its texture`() {
        with(EntityLibrary) {
            listOf(entity_projectile_arrow, entity_projectile_bolt, entity_projectile_dart, entity_projectile_knife, entity_projectile_javelin, entity_projectile_spell)
        }.forEach { type ->
            val shot = type.create(TestHost.world)!!.also { (it as? EntityProjectileBase)?.color = 0x123456 }
            TestHost.world.func_217376_c(shot)
            // the client's copy, its colour from the spawn data
            val entity = mc.world.allEntities.last()
            // The entity must be a separate client object that shares the server entity's
            // uniqueID.
            assertTrue(entity !== shot && entity.uniqueID == shot.uniqueID)
            if (entity is EntityProjectileBase) assertEquals(0x123456, entity.getColor())
            // For example entity_projectile_knife gives "knife", and so
            // rsmc:textures/entity/projectiles/knife.png.
            val name = type.registryName!!.path.removePrefix("entity_projectile_")
            val vertices = buffer.vertices
            mc.renderManager.getRenderer(entity).doRender(entity, 0.0, 0.0, 0.0, 0f, 0f)
            assertEquals(ResourceLocation("rsmc:textures/entity/projectiles/$name.png"), mc.field_71446_o.bound.last())
            // The render must add vertices to the shared buffer, not only bind the texture.
            assertTrue(buffer.vertices > vertices, name)
        }
    }

    @Test
    fun `every guide type renders in the skill guide screen with its tooltip`() {
        // A spell built only so that a SpellGuide instance exists even if no skill provides one.
        val spell = MagicSpell(
            "Wind Strike", listOf("A gust of air"), "Standard", 60, 60, 2.0, SkillRequirements(), listOf(),
            null, null, null, null, listOf(), listOf()
        )
        // The pool is every skill's guides plus the spell guide. first() below throws if any of
        // the seven kinds is missing from it.
        val guides = Skills.skills.flatMap { it.skillGuide.guides } + SpellGuide(spell)
        // A fresh skill holds exactly one guide of each kind, in this order, so each row of the
        // screen is a known kind.
        val skill = SkillBase("guide_test")
        listOf(
            CombinationGuide::class, CookingGuide::class, ExplicitRecipeGuide::class, SpellGuide::class,
            TitledBasicGuide::class, ItemGuide::class, RecipeGuide::class
        ).forEach { kind -> skill.skillGuide.addGuide(guides.first { kind.isInstance(it) }) }
        val screen = ScreenSkillGuide(PlayerSkill(skill))
        mc.displayGuiScreen(screen)
        val font = mc.field_71466_p

        val start = font.drawn.size
        screen.render(0, 0, 0f)
        // With the mouse at 0,0 no tooltip should appear, so this count is the baseline of title
        // and row strings only.
        val rowsOnly = font.drawn.size - start
        // At least 8 strings: the title plus one for each of the seven rows.
        assertTrue(rowsOnly >= 8, "the title and each row's text")

        // rows are 18 px high from y = 20, in a column starting at x = 184 on the 427 px wide screen
        skill.skillGuide.guides.forEachIndexed { row, guide ->
            val drawn = font.drawn.size
            val vertices = buffer.vertices
            // Aims 9 px into each row: row 0 at y = 29, row 3 at y = 29 + 54 = 83. x = 200 lies
            // inside the column that starts at 184.
            screen.render(200, 29 + row * 18, 0f)
            // A tooltip must draw more strings than the baseline render and must add vertices for
            // its box.
            assertTrue(font.drawn.size - drawn > rowsOnly, "$guide shows no tooltip text")
            assertTrue(buffer.vertices > vertices, "$guide shows no tooltip box")
        }
    }

    @Test
    fun `the inventory screen's button opens the skill guide, whose buttons step through every skill`() {
        mc.displayGuiScreen(InventoryScreen(TestHost.client))
        (mc.currentScreen.getButtons().single { it.message == "gui.button.skill_guide" } as Button).onPress()
        // Each step reads the current guide screen, presses ">" and records that screen's skill.
        // The recorded list must equal Skills.skills in order.
        val shown = Skills.skills.map {
            val screen = mc.currentScreen as ScreenSkillGuide
            (screen.getButtons().single { it.message == ">" } as Button).onPress()
            screen.skill.skill
        }
        assertEquals(Skills.skills.toList(), shown)
        (mc.currentScreen.getButtons().single { it.message == "<" } as Button).onPress()
        assertSame(Skills.skills.last(), (mc.currentScreen as ScreenSkillGuide).skill.skill)

        // in the 427 x 240 window the wheel over the column brings every category into view, where it can be chosen
        for (skill in listOf(Skills.CRAFTING, Skills.SMITHING)) {
            // Opened on the client player's own PlayerSkill for that skill.
            val screen = ScreenSkillGuide(TestHost.client.rsmc.skills[skill]).also { mc.displayGuiScreen(it) }
            val categories = skill.skillGuide.categories
            // Being a LinkedHashSet, it keeps first-seen order and drops buttons seen on several
            // passes, so it can be compared with the category keys in order.
            val seen = LinkedHashSet<String>()
            // One pass per category: collect the buttons at y >= 20, check that each 20 px high
            // button ends within the 240 px window, then scroll down one notch.
            repeat(categories.size) {
                screen.getButtons().filter { it.y >= 20 }.forEach { assertTrue(it.y + 20 <= 240); seen.add(it.message) }
                screen.mouseScrolled(100.0, 100.0, -1.0)
            }
            assertEquals(categories.keys.toList(), seen.toList())
            (screen.getButtons().single { it.message == categories.keys.last() } as Button).onPress()
            val font = mc.field_71466_p
            // Renders the first guide's tooltip of that category on its own and keeps the strings
            // it drew as the expected text.
            val tooltip = font.drawn.size.let { categories.values.last().first().tooltip.render(0, 0, 427, 240, 0, 0, 0); font.drawn.drop(it) }
            val start = font.drawn.size
            // With the mouse over the first row of the chosen category, the screen must draw the
            // same tooltip strings.
            screen.render(200, 29, 0f)
            assertTrue(font.drawn.drop(start).containsAll(tooltip))
        }
    }

    @Test
    fun `the in-game menu gets the downloads button, which opens the page`() {
        mc.displayGuiScreen(IngameMenuScreen(true))
        val button = mc.currentScreen.getButtons().single { it.message == "gui.button.plugins.downloads" } as Button
        // Pressing the button must record the downloads page as the most recently opened URL.
        button.onPress()
        assertEquals("https://downloads.example/rsmc-plugins", Util.OPENED_URLS.last().toString())
    }

    @Test
    fun `the baked banknote model is replaced and draws the held item`() {
        // The banknote's inventory model must have been replaced by BanknoteModel when the models
        // were baked.
        assertTrue(mc.modelManager.getModel(ModelResourceLocation("rsmc:item_banknote", "inventory")) is BanknoteModel)

        // A ring made from two kits; the assertion below expects the bronze and opal colours at
        // tint indices 0 and 1.
        val ring = ItemLibrary.item_ring.getItem(ItemLibrary.kit_bronze, ItemLibrary.kit_opal)
        // Two blank quads, one with tint index 0 and one with tint index 1.
        val quads = listOf(0, 1).map { BakedQuad(IntArray(28), it, null, null, true, DefaultVertexFormats.field_176599_b) }
        // Puts a plain model for the ring into the baked map, so the banknote model has the ring's
        // two quads to draw.
        mc.modelManager.bake()[ModelResourceLocation(ring.item.registryName!!, "inventory")] = SimpleBakedModel(quads, null)
        val note = ItemBanknote.tryNote(ring.wrapped).stack
        // Asks the banknote model for the quads of the noted ring stack.
        val drawn = mc.func_175599_af().func_184393_a(note, null, null).func_200117_a(null, null, Random())
        // the ring's quads, their tint indices moved past the note's own, keep the ring's colours
        assertEquals(listOf(Colors.COLOR_BRONZE, Colors.COLOR_OPAL), drawn.map { mc.itemColors.getColor(note, it.func_178211_c()) })
    }
}
