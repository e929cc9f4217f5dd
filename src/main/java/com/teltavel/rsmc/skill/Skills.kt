/*
 * Registers every skill once, in declaration order, into a name-keyed map. skills lists them in
 * that order, and getOrNull finds one by name. PlayerSkills builds from this list, so this order
 * is the order of its all, which the guide's skill buttons step through.
 */
package com.teltavel.rsmc.skill

object Skills {
    /**
     * LinkedHashMap keeps registration order, and a repeated name would replace the earlier entry.
     */
    private val skillByName = LinkedHashMap<String, SkillBase>()

    // Combat triads: accuracy, power and defence for melee, ranged and magic
    val ATTACK = register("attack")
    val STRENGTH = register("strength")
    val DEFENCE = register("defence")
    val RANGED = register("ranged")
    val SIGHT = register("sight")
    val EVASION = register("evasion")
    val MAGIC = register("magic")
    val WILL = register("will")
    val WARDING = register("warding")
    val PRAYER = register("prayer")

    val MINING = register("mining")
    val SMITHING = register("smithing")
    val WOODCUTTING = register("woodcutting")
    val FIREMAKING = register("firemaking")
    val FLETCHING = register("fletching")
    val CRAFTING = register("crafting")
    val RUNECRAFTING = register("runecrafting")
    val HERBLORE = register("herblore")
    val FARMING = register("farming")
    val COOKING = register("cooking")
    val FISHING = register("fishing")
    val CONSTRUCTION = register("construction")
    val HUNTER = register("hunter")
    val THIEVING = register("thieving")

    /**
     * This is a live view of the map's values.
     */
    val skills: Collection<SkillBase> get() = skillByName.values

    fun getOrNull(name: String) = skillByName[name]

    /**
     * Called from the property initialisers, which run top to bottom on first use of Skills;
     * skillByName is declared above them so it already exists.
     */
    private fun register(name: String): SkillBase {
        val skill = SkillBase(name)
        skillByName[name] = skill
        return skill
    }
}
