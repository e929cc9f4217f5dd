/*
 * Runs the mod's two operator commands through TestHost.command as fresh named players and checks
 * each result code: 1 when the command applies, 0 when it is refused. For a level it then checks
 * the server player and the client copy; for a trim it checks the held stack's tag. A non-operator
 * is refused for both commands and left unchanged.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.TestHost
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.TRIM_TAG
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Hand
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CommandTest {
    @Test
    fun `rsmclevel sets the level on the server and on the client copy`() {
        val player = TestHost.player("LevelDev")
        // The target name in the command matches the name given to TestHost.player, so the command
        // levels this player.
        assertEquals(1, TestHost.command(player, "/rsmclevel LevelDev mining 50").result)
        assertEquals(50, player.rsmc.skills[Skills.MINING].currentLevel)
        assertEquals(50, TestHost.client.rsmc.skills[Skills.MINING].currentLevel)
        // An unknown skill name is refused with result 0.
        assertEquals(0, TestHost.command(player, "/rsmclevel LevelDev nosuchskill 5").result)
    }

    @Test
    fun `rsmctrim trims the held decoratable item`() {
        val player = TestHost.player("TrimDev")
        val sword = ItemStack(ItemLibrary.kit_bronze.sword)
        player.setHeldItem(Hand.MAIN_HAND, sword)
        assertEquals(1, TestHost.command(player, "/rsmctrim ff0000").result)
        // Only the low 24 bits are compared, so any higher bits in the stored trim value are
        // ignored. Both "ff0000" and "#00ff00" are accepted.
        assertEquals(0xFF0000, sword.func_77978_p()!!.func_74762_e(TRIM_TAG) and 0xFFFFFF)
        assertEquals(1, TestHost.command(player, "/rsmctrim #00ff00").result)
        assertEquals(0x00FF00, sword.func_77978_p()!!.func_74762_e(TRIM_TAG) and 0xFFFFFF)
        // Input that is not hex is refused, and so are held items that are not decoratable and an
        // empty hand.
        assertEquals(0, TestHost.command(player, "/rsmctrim zzz").result)
        player.setHeldItem(Hand.MAIN_HAND, ItemStack(Items.STICK))
        assertEquals(0, TestHost.command(player, "/rsmctrim ff0000").result)
        player.setHeldItem(Hand.MAIN_HAND, ItemStack.EMPTY)
        assertEquals(0, TestHost.command(player, "/rsmctrim ff0000").result)
    }

    @Test
    fun `the commands are for operators only`() {
        val player = TestHost.player("NotOp", op = false)
        assertEquals(0, TestHost.command(player, "/rsmclevel NotOp mining 50").result)
        // The refused command leaves mining at 1, its starting level.
        assertEquals(1, player.rsmc.skills[Skills.MINING].currentLevel)
        assertEquals(0, TestHost.command(player, "/rsmctrim ff0000").result)
    }
}
