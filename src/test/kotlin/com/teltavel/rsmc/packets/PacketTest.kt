package com.teltavel.rsmc.packets

import com.teltavel.rsmc.TestHost
import com.teltavel.rsmc.container.bank.note.NoteMode
import com.teltavel.rsmc.container.bank.strategy.DumpStrategy
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.packets.bank.SetBankingMode
import com.teltavel.rsmc.packets.bank.SetBankingStrategy
import com.teltavel.rsmc.skill.Skills
import net.minecraft.item.Items
import net.minecraftforge.fml.network.PacketDistributor
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class PacketTest {
    @Test
    fun `packets cross the channel as bytes and run on the side they are sent to`() {
        val player = TestHost.player()
        RSMCPacketHandler.sendToServer(SetBankingMode(NoteMode))
        RSMCPacketHandler.sendToServer(SetBankingStrategy(DumpStrategy))
        assertSame(NoteMode, player.rsmc.bank.currentMode)
        assertSame(DumpStrategy, player.rsmc.bank.currentStrategy)

        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, SetLevelMessage(Skills.FISHING, 33))
        assertEquals(33, TestHost.client.rsmc.skills[Skills.FISHING].currentLevel)
        assertEquals(1, player.rsmc.skills[Skills.FISHING].currentLevel)

        val saved = ItemValues.getItemValues()
        try {
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), CVMessage(mapOf(Items.STICK to 7, Items.FEATHER to 3)))
            assertEquals(7, ItemValues.getItemValue(Items.STICK))
            assertEquals(3, ItemValues.getItemValue(Items.FEATHER))
        } finally {
            ItemValues.setValues(saved)
        }
    }
}
