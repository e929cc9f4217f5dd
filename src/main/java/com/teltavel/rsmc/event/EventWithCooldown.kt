/*
 * Shared contract that lets code read or change the cooldown of any event that implements it.
 */
package com.teltavel.rsmc.event

interface EventWithCooldown {
    var cooldown: Long
}
