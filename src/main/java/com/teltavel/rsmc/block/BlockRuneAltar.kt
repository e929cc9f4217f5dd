/*
 * Implements an altar block that turns held rune essence into runes, or otherwise charges an orb
 * using runes. A main-hand use goes through getActiveEssence to either craftRunes or chargeOrb.
 * Each path checks skill requirements, then posts a Forge event that only fires once a per-player
 * cooldown has run out. Items are added or consumed only when the event is not cancelled and
 * world.field_72995_K is false. The rune yield comes from getBaseMultiplier and getPartialChance,
 * which split the effective runecrafting level into bands of levelForMultiple.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.skill.ChargeOrbEvent
import com.teltavel.rsmc.event.skill.RuneCraftEvent
import com.teltavel.rsmc.item.SpellCaster
import com.teltavel.rsmc.item.sendMessage
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.world.addRuneAltar
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge
import java.util.HashMap
import java.util.Random
import kotlin.math.floor
import kotlin.math.min

/**
 * The two requirements gate crafting and charging separately, levelForMultiple sets the width of
 * each yield band, and runeKit supplies the rune, orb and talisman items.
 */
class BlockRuneAltar(properties: Block.Properties, private val craftingRequirement: SkillRequirements,
                     private val levelForMultiple: Int,
                     private val chargingRequirement: SkillRequirements, private val runeKit: RuneItemKit): Block(properties) {

    override fun func_220051_a(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult): Boolean {
        // Any hand other than the main hand returns false before anything is checked, though the
        // off hand still counts through getActiveEssence.
        if (hand !== Hand.MAIN_HAND) return false
        val stack = getActiveEssence(player)
        if (stack.func_77973_b() == ItemLibrary.item_rune_essence) {
            return craftRunes(world, player, stack)
        } else {
            return chargeOrb(world, player, stack)
        }
    }
    /**
     * Main-hand essence wins over off-hand essence; with neither, the main-hand stack is returned
     * anyway and chargeOrb may treat it as a SpellCaster.
     */
    private fun getActiveEssence(player: PlayerEntity): ItemStack {
        val main = player.func_184586_b(Hand.MAIN_HAND)
        if (main.func_77973_b() === ItemLibrary.item_rune_essence) return main
        val off = player.func_184586_b(Hand.OFF_HAND)
        if (off.func_77973_b() === ItemLibrary.item_rune_essence) return off
        return main
    }
    private fun chargeOrb(world: World, player: PlayerEntity, stack: ItemStack): Boolean {
        val inv = PlayerInventoryManager(player)
        val unchargedOrb = ItemLibrary.item_orb_uncharged.stack
        if (!inv.hasItem(unchargedOrb)) {
            player.sendMessage("info.charging.need_orb", world)
            return false
        }
        if (!chargingRequirement.checkAndNotify(player)) return false
        val spellCaster = stack.func_77973_b() as? SpellCaster
        if (spellCaster != null) {
            val requirements = spellCaster.getRequirements(stack)
            if (requirements != null && !requirements.checkAndNotify(player)) return false
        }

        // Default costs are 64 of this altar's rune and 16 cosmic runes; if the altar's rune is
        // the cosmic rune, both share one key and the next line makes it 64 + 16 = 80.
        val itemCounts = HashMap<Item,Int>()
        itemCounts[runeKit.rune] = 64
        itemCounts[ItemLibrary.kit_cosmic.rune] = itemCounts[ItemLibrary.kit_cosmic.rune]?.plus(16) ?: 16
        val runes = itemCounts.keys.map { it.stack }.toMutableList()
        // The caster may change this list; a rune no longer in it is neither checked nor consumed
        // below, even though its count stays in the map.
        spellCaster?.reduceRunes(stack, player, runes)
        for (rune in runes){
            itemCounts[rune.func_77973_b()]?.let {
                // return@let leaves only the lambda, so the loop moves on to the next rune; any
                // shortfall makes chargeOrb return false, with a message only when
                // world.field_72995_K is true.
                if (inv.hasItem(rune, it)) return@let
                if (world.field_72995_K)
                    player.func_145747_a(TranslationTextComponent("info.charging.need_runes", rune.func_200301_q()))
                return false
            }
        }
        // The event is only posted once the cooldown has run out
        val now = player.field_70170_p.func_82737_E()
        val e = if (player.getCooldown("lastOrbCharge") > now) null else {
            val event = ChargeOrbEvent(player, 1, 64, 16,
                player.rsmc.skills.getSkill(Skills.MAGIC).getCooldown(80))
            // post returns true when a listener cancels the event; then no cooldown is set and
            // nothing is charged.
            if (MinecraftForge.EVENT_BUS.post(event)) null else {
                player.setCooldown("lastOrbCharge", now + event.cooldown)
                event
            }
        }
        if (e != null) {
            // Counts are rewritten from the event because listeners may change them, but the
            // availability check above used the defaults; a cosmic altar again sums both amounts
            // under its single key.
            itemCounts[runeKit.rune] = e.otherRunes
            itemCounts[ItemLibrary.kit_cosmic.rune] = if (runeKit.rune === ItemLibrary.kit_cosmic.rune) e.otherRunes + e.cosmicRunes else e.cosmicRunes
            if (!world.field_72995_K) {
                chargingRequirement.applyAll(player)
                inv.addItem(runeKit.orb.stack(e.chargedOrb))
                inv.consumeItem(unchargedOrb)
                for (rune in runes) {
                    itemCounts[rune.func_77973_b()]?.let { inv.consumeItem(rune, it) }
                }
            }

            if (spellCaster != null) {
                stack.func_222118_a(1, player) { it.func_213334_d(Hand.MAIN_HAND) }
            }
            return true
        }
        return false
    }

    private fun getBaseMultiplier(player: PlayerEntity): Int {
        val level = player.rsmc.skills.getSkill(Skills.RUNECRAFTING).effectiveLevel
        // With levelForMultiple 11, level 25 gives floor(2.27) + 1 = 3 runes per essence, and
        // level 10 gives 1.
        return floor(level / levelForMultiple.toDouble()).toInt() + 1
    }
    private fun getPartialChance(player: PlayerEntity): Double {
        val level = player.rsmc.skills.getSkill(Skills.RUNECRAFTING).effectiveLevel
        val multiplier = getBaseMultiplier(player)
        // Below the first band the range runs from the crafting requirement's level up to
        // levelForMultiple; above it, the range is the current band of width levelForMultiple.
        val high = if (level < levelForMultiple) levelForMultiple else (multiplier * levelForMultiple)
        val low = if (level < levelForMultiple) craftingRequirement.level else (high - levelForMultiple)
        // Level 25 with band 11 gives 0.5 * (25 - 22) / (33 - 22), about 0.14; level 5 with
        // requirement 1 gives 0.5 * 4 / 10 = 0.2. The chance climbs toward 0.5 just before the
        // next multiplier.
        return 0.5 * (level - low) / (high - low)
    }
    private fun getAmountOfRunes(essence: Int, player: PlayerEntity, rand: Random): Int {
        val multiplier = getBaseMultiplier(player)
        var amountOfRunes = essence*multiplier
        val chance = getPartialChance(player)
        // Each essence rolls once for a bonus rune, so 4 essence at multiplier 3 yields between 12
        // and 16.
        for (j in 0 until essence) {
            if (rand.nextDouble() < chance) amountOfRunes++
        }
        return amountOfRunes
    }
    private fun craftRunes(world: World, player: PlayerEntity, stack: ItemStack): Boolean {
        if (!craftingRequirement.checkAndNotify(player)) return false
        val inv = PlayerInventoryManager(player)
        val essenceInInventory = inv.getCount(stack)
        val talisman = runeKit.talisman.stack
        // Crafting 64 at once needs the func_70093_af condition on the player, at least 64 essence
        // and a talisman; otherwise at most 4 essence are used.
        val usedTalisman = player.func_70093_af() && essenceInInventory >= 64 && inv.hasItem(talisman)
        val amt = if (usedTalisman) 64 else min(essenceInInventory,4)
        // The event is only posted once the cooldown has run out
        val now = player.field_70170_p.func_82737_E()
        val e = if (player.getCooldown("lastRuneCraft") > now) null else {
            val event = RuneCraftEvent(player, runeKit.rune, usedTalisman, amt,
                player.rsmc.skills.getSkill(Skills.RUNECRAFTING).getCooldown(80))
            if (MinecraftForge.EVENT_BUS.post(event)) null else {
                player.setCooldown("lastRuneCraft", now + event.cooldown)
                event
            }
        }
        if (e != null) {
            // When world.field_72995_K is true, success is reported but the inventory is left
            // untouched.
            if (world.field_72995_K) return true
            if (e.usedTalisman) {
                inv.consumeItem(talisman)
            }
            val essenceCrafted = e.essenceCrafted
            // The yield is capped by the essence actually held, even if a listener raised
            // essenceCrafted.
            val essence = min(essenceInInventory, essenceCrafted)
            craftingRequirement.applyAll(player, essence)
            val rand = world.field_73012_v
            var runesLeft = getAmountOfRunes(essence, player, rand)
            // Runes are handed out in stacks of at most 64; 150 runes arrive as 64, 64 and 22.
            while (runesLeft > 0) {
                val runeStack = ItemStack(runeKit.rune, min(runesLeft, 64))
                runesLeft -= runeStack.func_190916_E()
                inv.addItem(runeStack)
            }
            inv.consumeItem(stack, e.essenceCrafted)
            return true
        }
        return false
    }

    override fun func_220082_b(state: BlockState, worldIn: World, pos: BlockPos, oldState: BlockState, isMoving: Boolean) {
        // The altar's position is recorded with the world under its registry name, and nothing is
        // recorded when that name is null.
        this.registryName?.let {worldIn.addRuneAltar(it.toString(), pos)}
    }

}
