/*
 * A potion effect known only by its name; it keeps the default plugin hooks.
 */
package com.teltavel.rsmc.magic.potion

import com.teltavel.rsmc.plugins.PluginObject

class PotionEffect(val name: String) : PluginObject
