/*
 * Tells the client one skill's level. The skill travels by name, and the client sets that skill's
 * current level on its local player.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer

/** Server to client: the level of one of the player's skills */
class SetLevelMessage(val skill: SkillBase, val level: Int) {
    companion object : GenericPacketHandler<SetLevelMessage>() {
        override val messageClass: Class<SetLevelMessage> = SetLevelMessage::class.java

        override fun encode(packet: SetLevelMessage, buffer: PacketBuffer) {
            buffer.func_180714_a(packet.skill.name)
            buffer.writeInt(packet.level)
        }

        /**
         * A skill name the client doesn't know throws here through !!, so both sides need the same
         * skill set.
         */
        override fun decode(buffer: PacketBuffer) =
            SetLevelMessage(Skills.getOrNull(buffer.readStringSafe())!!, buffer.readInt())

        override fun handleClient(packet: SetLevelMessage) {
            // Ignored while no client player exists.
            val player = Minecraft.getInstance().player ?: return
            player.rsmc.skills.getSkill(packet.skill).currentLevel = packet.level
        }
    }
}
