/*
 * Wraps one PotionEffect; it holds no duration or strength.
 */
package com.teltavel.rsmc.magic.potion

class PotionEffectInstance(val effect: PotionEffect)
