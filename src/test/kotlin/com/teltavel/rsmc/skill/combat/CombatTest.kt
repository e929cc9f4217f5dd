/*
 * Checks combat on TestHost players: melee hit chance and damage as levels, worn stats, fighting
 * style and prayer change, and attacks that apply damage and experience. It also covers bolts
 * giving ranged experience, and player data kept across logout, respawn and trips to the house and
 * sent to each new client copy.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.TestHost
import com.teltavel.rsmc.block.heard
import com.teltavel.rsmc.block.hold
import com.teltavel.rsmc.block.level
import com.teltavel.rsmc.block.place
import com.teltavel.rsmc.block.xp
import com.teltavel.rsmc.container.inventory.wrapped
import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.entity.EntityProjectileBolt
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyles
import com.teltavel.rsmc.skill.prayer.PrayerBase
import net.minecraft.client.Minecraft
import net.minecraft.entity.LivingEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.math.EntityRayTraceResult
import net.minecraft.world.dimension.DimensionType
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CombatTest {
    private val melee = CombatTypes.melee

    /**
     * Damage is rolled, so the highest of 300 rolls against a base of 5 serves as the maximum hit.
     */
    private fun maxHit(attacker: LivingEntity, victim: LivingEntity) =
        (1..300).maxOf { melee.calculateDamage(attacker, victim, 5f) }

    @Test
    fun `hit chance and damage follow levels, worn stats, fighting style and prayer`() {
        val attacker = TestHost.player()
        val victim = TestHost.player()
        // Two fresh players with no gear hit each other a quarter of the time.
        assertEquals(0.25, CombatCalculator.calcHitChance(attacker, victim, melee), 1e-9)

        // a rune sword counts only once its attack requirement is met
        attacker.setHeldItem(Hand.MAIN_HAND, ItemStack(ItemLibrary.kit_rune.sword))
        assertEquals(0, CombatCalculator.getTotalWorn(attacker, Skills.ATTACK))
        attacker.rsmc.skills[Skills.ATTACK].currentLevel = 99
        assertTrue(CombatCalculator.getTotalWorn(attacker, Skills.ATTACK) > 0)
        val armed = CombatCalculator.calcHitChance(attacker, victim, melee)
        // A 99 attack with the rune sword raises the chance above 0.6.
        assertTrue(armed > 0.6)

        // cycle(1) from the starting style gives rapid, and rapid.cycle(1) gives accurate.
        val rapid = attacker.rsmc.equipment.fightingStyle.cycle(1)
        assertSame(FightingStyles.rapid, rapid)
        assertSame(FightingStyles.accurate, rapid.cycle(1))
        // Stepping the equipment's style back by three leaves it on accurate, which the next check
        // shows hits more often.
        attacker.rsmc.equipment.cycleFightingStyle(-3)
        assertSame(FightingStyles.accurate, attacker.rsmc.equipment.fightingStyle)
        val styled = CombatCalculator.calcHitChance(attacker, victim, melee)
        assertTrue(styled > armed)

        // prayers count only while points remain
        attacker.rsmc.prayer.prayers.add(PrayerBase("test", melee, 0.1, 0.5, 0.0))
        assertEquals(styled, CombatCalculator.calcHitChance(attacker, victim, melee))
        // Level 10 in prayer followed by refill gives the points the added prayer needs to raise
        // the chance.
        attacker.rsmc.skills[Skills.PRAYER].currentLevel = 10
        attacker.rsmc.prayer.refill()
        assertTrue(CombatCalculator.calcHitChance(attacker, victim, melee) > styled)

        // level 1, controlled, no gear: at most 5 + (1 + 8 + 1)
        assertTrue(maxHit(victim, attacker) <= 15f)
        attacker.rsmc.skills[Skills.STRENGTH].currentLevel = 99
        // Strength 99 with the rune sword lifts the top roll above 100.
        assertTrue(maxHit(attacker, victim) > 100f)
        // Magic damage from a base of 0 is 0.
        assertEquals(0f, CombatTypes.magic.calculateDamage(attacker, victim, 0f))
    }

    @Test
    fun `a hit runs the fight maths (misses, RSMC damage, XP from hits, bolts as ranged)`() {
        val dev = TestHost.player()
        val mob = TestHost.player()
        // Each swing restores the mob to 20 health, checks that attack experience rose exactly
        // when health dropped, and returns the damage dealt.
        fun swing(): Float {
            mob.health = 20f
            val xp = dev.xp(Skills.ATTACK)
            dev.attackTargetEntityWithCurrentItem(mob)
            assertEquals(mob.health < 20f, dev.xp(Skills.ATTACK) > xp)
            return 20f - mob.health
        }
        val hits = (1..40).map { swing() }
        // Among 40 swings at starting levels, at least one misses and one deals more than 1.
        assertTrue(0f in hits && hits.any { it > 1f })
        dev.hold(ItemLibrary.kit_rune.sword)
        dev.level(Skills.ATTACK, 99)
        dev.level(Skills.STRENGTH, 99)
        // At 99 attack and strength with the rune sword, some swing takes all 20 health.
        assertTrue((1..20).any { swing() == 20f })

        dev.level(Skills.RANGED, 99)
        mob.health = 20f
        val xp = dev.xp(Skills.RANGED)
        // Calling onEntityHit directly on 20 shot bolts must raise ranged experience, so bolts
        // count as ranged.
        repeat(20) { EntityProjectileBolt(TestHost.world, dev).apply { shoot(dev, 0f, 0f, 3f, 0f) }.onEntityHit(EntityRayTraceResult(mob)) }
        assertTrue(dev.xp(Skills.RANGED) > xp)
    }

    @Test
    fun `player data survives a relog, a respawn and a trip to the house, and reaches each new client copy`() {
        val player = TestHost.player("Relogger")
        val data = player.rsmc
        data.skills[Skills.COOKING].currentLevel = 42
        data.skills[Skills.RANGED].currentLevel = 40
        data.equipment.inventory.func_70299_a(EquipmentSlot.AMMO.index, ItemStack(ItemLibrary.kit_bronze.arrow, 10))
        data.equipment.cycleFightingStyle(1)
        data.bank.func_70299_a(0, ItemStack(Items.STICK, 5))
        data.prayer.points = 7.0
        player.setCooldown("test", 1234)
        player.inventory.currentItem = 2
        player.hold(ItemLibrary.kit_bronze.crossbow)
        player.setItemStackToSlot(EquipmentSlotType.CHEST, ItemStack(ItemLibrary.kit_rune.chestplate))

        // Logging out and then asking for the same name gives the reloaded player; the client copy
        // is checked right after that login.
        TestHost.server.func_184103_al().logout(player)
        val loaded = TestHost.player("Relogger")
        assertEquals(10, TestHost.client.rsmc.equipment.inventory.ammo.func_190916_E())
        assertEquals(5, TestHost.client.rsmc.bank.func_70301_a(0).wrapped.count)
        assertSame(ItemLibrary.kit_bronze.crossbow, loaded.getHeldItem(Hand.MAIN_HAND).item)
        assertSame(ItemLibrary.kit_rune.chestplate, loaded.getItemStackFromSlot(EquipmentSlotType.CHEST).item)
        // Respawns the loaded player through recreatePlayerEntity; both the loaded and the
        // respawned player are checked below.
        val respawned = TestHost.server.func_184103_al().recreatePlayerEntity(loaded, DimensionType.field_223227_a_, false)

        for (copy in listOf(loaded, respawned)) {
            val copied = copy.rsmc
            assertEquals(42, copied.skills[Skills.COOKING].currentLevel)
            assertEquals(10, copied.equipment.inventory.ammo.func_190916_E())
            assertSame(ItemLibrary.kit_bronze.arrow, copied.equipment.inventory.ammo.func_77973_b())
            assertSame(FightingStyles.rapid, copied.equipment.fightingStyle)
            assertEquals(5, copied.bank.func_70301_a(0).wrapped.count)
            assertEquals(7.0, copied.prayer.points)
            assertEquals(1234L, copy.getCooldown("test"))
        }
        // each new client copy (respawn, into the house and back) gets the levels, the bank and the equipment
        val teleporter = TestHost.freshPos().also { place(it, ItemLibrary.block_poh_teleporter) }
        // Centres the player one block above the teleporter's position.
        respawned.setPosition(teleporter.x + 0.5, teleporter.y + 1.0, teleporter.z + 0.5)
        var copy = TestHost.client
        for (trip in 0..2) {
            // Trip 1 right-clicks the teleporter and trip 2 the block under the player, and each
            // is expected to make a new client copy.
            if (trip > 0) TestHost.interact(respawned).processRightClickBlock(Hand.MAIN_HAND, if (trip == 1) teleporter else respawned.position.down(), Direction.UP)
            // At trip 0 the || skips the right side, so copy keeps the first client. Later trips
            // compare the old copy with the new TestHost.client and then store it.
            assertTrue(trip == 0 || copy !== TestHost.client.also { copy = it })
            val client = TestHost.client.rsmc
            assertEquals(listOf(42, 40), listOf(Skills.COOKING, Skills.RANGED).map { client.skills[it].currentLevel })
            assertEquals(10, client.equipment.inventory.ammo.func_190916_E())
            assertEquals(5, client.bank.func_70301_a(0).wrapped.count)
        }
        // the client copy judges ranged 40: the yew shortbow fires at the click, then on the server, an arrow each
        val client = TestHost.client
        listOf(respawned, client).forEach { it.hold(ItemLibrary.kit_wood_yew.shortbow) }
        Minecraft.getInstance().playerController.processRightClick(client, client.world, Hand.MAIN_HAND)
        assertFalse(client.heard("info.skill.requirement"))
        assertEquals(listOf(9, 9), listOf(respawned, client).map { it.rsmc.equipment.inventory.ammo.func_190916_E() })
    }
}
