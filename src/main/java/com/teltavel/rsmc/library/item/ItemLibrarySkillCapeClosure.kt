/*
 * A singleton function from a skill-to-Int map to Unit, whose invoke returns without reading the
 * map.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.SkillBase

internal object ItemLibrarySkillCapeClosure : (Map<SkillBase, Int>) -> Unit {
    override fun invoke(stats: Map<SkillBase, Int>) {
    }
}
