/*
 * Small helpers used by the mod's items: stack builders, action results, chat messages, a
 * cooldown-guarded event post, and thin wrappers over the value, healing, mass and herblore
 * tables. Most helpers forward to another object; only the mass table lives here, in a private
 * map. The cooldown helper checks the player's stored end time under a key, then builds and posts
 * the event on the Forge bus. If no handler cancels it, the helper stores a new end time taken
 * from the event's own cooldown, which handlers may have changed.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.item.data.HealingItems
import com.teltavel.rsmc.item.data.mass.MassProvider
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.data.Ingredients
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.IItemProvider
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.common.util.LazyOptional
import net.minecraftforge.eventbus.api.Event

// Several helpers exist as a property, an extension and a plain function; @JvmName keeps their JVM names apart.

val IItemProvider.stack: ItemStack
    get() = ItemStack(this)

/**
 * Builds a new stack of count items each call; count is not checked against the item's stack limit
 * here.
 */
fun IItemProvider.stack(count: Int) = ItemStack(this, count)

@JvmName("stackOf")
fun stack(item: IItemProvider, count: Int) = item.stack(count)

@JvmName("stackOfProvider")
fun getStack(item: IItemProvider) = item.stack

@JvmName("providerStack")
fun IItemProvider.getStack() = stack

/**
 * Each read wraps the same stack in a new ActionResult, for returning from item use with the
 * matching result type.
 */
val ItemStack.success get() = ActionResult(ActionResultType.SUCCESS, this)
val ItemStack.fail get() = ActionResult(ActionResultType.FAIL, this)
val ItemStack.pass get() = ActionResult(ActionResultType.PASS, this)

/**
 * orElse(null) yields the held value, or null when the optional is empty.
 */
fun <T> LazyOptional<T>.orNull(): T? = orElse(null)

/** Chat messages are shown by the client side only */
fun PlayerEntity.sendMessage(key: String, world: World) {
    // Only the client side sends the text, so a server-side call with a world shows nothing.
    if (world.field_72995_K) func_145747_a(TranslationTextComponent(key))
}

@JvmName("sendMessageTo")
fun sendMessage(player: PlayerEntity, key: String, world: World) = player.sendMessage(key, world)

/** Without a world, the server tells the player (some failures are known there only) */
fun PlayerEntity.sendFailureMessage(stack: ItemStack, key: String, world: World? = null): ActionResult<ItemStack> {
    // With a world, the client-only rule above decides; without one, the player's own world
    // decides and only its server side sends. Either way the stack is returned as a FAIL result.
    if (world != null) sendMessage(key, world) else if (!field_70170_p.field_72995_K) func_145747_a(TranslationTextComponent(key))
    return stack.fail
}

fun sendFailureMessage(player: PlayerEntity, key: String, world: World) = player.sendMessage(key, world)

/** Posts the event unless the cooldown [key] still runs; a posted, uncancelled event starts its cooldown */
fun <T> PlayerEntity.useEventCooldown(key: String, factory: () -> T): T? where T : Event, T : EventWithCooldown {
    // Game time in ticks is the clock for both the stored end time and this check.
    val now = field_70170_p.func_82737_E()
    // A running cooldown returns before the factory is called, so no event is built or posted.
    if (getCooldown(key) > now) return null
    val event = factory()
    // post returns true when a handler cancelled the event; then no cooldown starts and the caller
    // gets null.
    if (MinecraftForge.EVENT_BUS.post(event)) return null
    // The cooldown is read after posting, so a handler's change counts. Example: posted at tick
    // 1000 with cooldown 40, the key stores 1040; calls before tick 1040 return null, and a call
    // at 1040 passes because 1040 > 1040 is false.
    setCooldown(key, now + event.cooldown)
    return event
}

fun getValue(stack: ItemStack) = ItemValues.getStackData(stack)

@JvmName("valueOf")
fun IItemProvider.getValue() = ItemValues.getItemValue(this)

@JvmName("setValueOf")
fun IItemProvider.setValue(value: Int) = ItemValues.setItemValue(this, value)

var IItemProvider.value: Int
    get() = ItemValues.getItemValue(this)
    set(value) = ItemValues.setItemValue(this, value)

fun setHealing(item: Item, amount: Float) = HealingItems.setHealAmount(item, amount)

fun getHealing(item: Item) = HealingItems.getHealAmount(item)

/**
 * Filled only by setMass; a second setMass for the same item replaces the earlier provider.
 */
private val masses = HashMap<Item, MassProvider>()

fun setMass(item: Item, mass: MassProvider) {
    masses[item] = mass
}

/**
 * Null for any item never given a mass.
 */
fun getMass(item: Item): MassProvider? = masses[item]

const val TRIM_TAG = "trim"

/**
 * Creates the stack's tag if it has none. ArmorColorHandler reads this key for tint layer 1 and
 * keeps only its low 24 bits.
 */
fun ItemStack.setTrimColor(rgb: Int) = func_196082_o().func_74768_a(TRIM_TAG, rgb)

fun getHerb(stack: ItemStack): PotionMixin? = HerbloreData.getHerb(stack.func_77973_b())

fun getLiquid(stack: ItemStack): PotionMixin? = HerbloreData.getLiquid(stack.func_77973_b())

fun getIngredient(stack: ItemStack): PotionIngredient? = Ingredients.getItem(stack.func_77973_b())
