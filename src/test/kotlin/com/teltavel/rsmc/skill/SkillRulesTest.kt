/*
 * Checks the skill rules on TestHost players. It covers the experience curve and its level bounds,
 * a level-up reaching the client copy and the skill guide, guide ordering, world-time cooldowns
 * with the level-scaled skill cooldown, and requirements that check, notify and pay experience.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.TestHost
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.skill.guide.ItemGuide
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.text.TranslationTextComponent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SkillRulesTest {
    @Test
    fun `experience gives RS levels up to 100 and a level-up tells server, client and guides`() {
        assertEquals(83.0, PlayerSkill.xpForLevel(2))
        assertEquals(13034431.0, PlayerSkill.xpForLevel(99))
        assertEquals(1, PlayerSkill.levelForXp(82.9))
        assertEquals(2, PlayerSkill.levelForXp(83.0))
        // An amount far past level 99's 13034431 gives MAX_LEVEL.
        assertEquals(PlayerSkill.MAX_LEVEL, PlayerSkill.levelForXp(1e12))

        val player = TestHost.player()
        val notification = TranslationTextComponent("test.hunter.unlocked")
        val guide = ItemGuide(2, ItemStack(Items.STICK), notification)
        Skills.HUNTER.skillGuide.addGuide(guide, "test")
        try {
            // 50 experience times 2.0 gives the 100 checked below, past the 83 for level 2, which
            // unlocks the level-2 guide. The finally removes the guide from the shared
            // Skills.HUNTER even if this throws.
            SkillData(Skills.HUNTER, 0, 50.0).onComplete(player, 2.0)
        } finally {
            Skills.HUNTER.skillGuide.removeGuide(guide, "test")
        }
        assertEquals(100.0, player.rsmc.skills[Skills.HUNTER].xp)
        assertEquals(2, player.rsmc.skills[Skills.HUNTER].currentLevel)
        assertEquals(2, TestHost.client.rsmc.skills[Skills.HUNTER].currentLevel)
        assertTrue(notification in player.receivedMessages)
        // the client copy never adds experience itself
        SkillData(Skills.HUNTER, 0, 1000.0).onComplete(TestHost.client, 1.0)
        // 1000 times 1.0 is far past the 83 of level 2, yet the level still reads 2.
        assertEquals(2, TestHost.client.rsmc.skills[Skills.HUNTER].currentLevel)
    }

    @Test
    fun `guides are kept per category in level order`() {
        val guide = SkillBase("test").skillGuide
        val (a, b, c) = listOf(5, 1, 3).map { ItemGuide(it, ItemStack.EMPTY, null) }
        listOf(a, b, c).forEach { guide.addGuide(it) }
        assertEquals(listOf(b, c, a), guide.guides)
        // addGuide without a category files the guide under guide.category.general, as removing c
        // from there shows.
        guide.removeGuide(c, "guide.category.general")
        assertEquals(listOf(b, a), guide.guides)
    }

    @Test
    fun `useCooldown is true while the cooldown runs and starts it otherwise`() {
        val player = TestHost.player()
        // now is read before the first use, and getCooldown then gives now + 5. So a cooldown is
        // stored as its end time, and an unknown key gives 0.
        val now = player.field_70170_p.func_82737_E()
        assertEquals(0L, player.getCooldown("test"))
        assertFalse(player.useCooldown("test", 5))
        assertEquals(now + 5, player.getCooldown("test"))
        assertTrue(useCooldown(player, "test", 5))
        TestHost.tick(5)
        // Once the 5 ticks bring the time to the end time, the cooldown is over and this starts a
        // new one.
        assertFalse(player.useCooldown("test", 5))

        val skill = player.rsmc.skills[Skills.COOKING]
        assertEquals(40L, skill.getCooldown(40))
        skill.currentLevel = 100
        // For this fresh player the skill cooldown is the full 40 asked for; at level 100 it is
        // 20.
        assertEquals(20L, skill.getCooldown(40))
    }

    @Test
    fun `requirements check levels, pay experience and tell the client why they fail`() {
        val player = TestHost.player()
        val client = TestHost.client
        val requirements = SkillRequirements().require(Skills.SMITHING, 10, 5.0)
        // The server player fails without being told. Only the client copy gets a message, and
        // only once across two failures.
        assertFalse(requirements.canAccess(player))
        assertFalse(requirements.checkAndNotify(player))
        assertTrue(player.receivedMessages.isEmpty())

        assertFalse(requirements.checkAndNotify(client))
        val message = client.receivedMessages.single() as TranslationTextComponent
        assertEquals("info.skill.requirement", message.key)
        assertFalse(requirements.checkAndNotify(client))
        assertEquals(1, client.receivedMessages.size)

        player.rsmc.skills[Skills.SMITHING].currentLevel = 10
        assertTrue(requirements.checkAndNotify(player))
        val xp = player.rsmc.skills[Skills.SMITHING].xp
        // Pays 5.0 experience times 2, hence xp + 10.0.
        requirements.applyAll(player, 2)
        assertEquals(xp + 10.0, player.rsmc.skills[Skills.SMITHING].xp)

        player.abilities.field_75098_d = true
        assertTrue(SkillRequirements().require(Skills.SMITHING, 99).canAccess(player))
    }
}
