package com.teltavel.rsmc.skill.guide

/** The guide book of one skill: guides by category translation key, each category sorted by level */
class SkillGuide {
    val categories = LinkedHashMap<String, MutableList<Guide>>()

    val guides: List<Guide> get() = categories.values.flatten()

    fun addGuide(guide: Guide, category: String = DEFAULT_CATEGORY) {
        val list = categories.getOrPut(category) { ArrayList() }
        val index = list.indexOfFirst { it.level > guide.level }
        list.add(if (index < 0) list.size else index, guide)
    }

    fun removeGuide(guide: Guide, category: String) {
        val list = categories[category] ?: return
        list.remove(guide)
        if (list.isEmpty()) categories.remove(category)
    }

    companion object {
        const val DEFAULT_CATEGORY = "guide.category.general"
    }
}
