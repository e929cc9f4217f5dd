/*
 * Groups the banking strategies, actions and modes into three KeyValueSingleton registries on one
 * object, so other code reaches each group through Banking.strategies, Banking.actions or
 * Banking.modes.
 */
package com.teltavel.rsmc.container.bank

import com.teltavel.rsmc.container.bank.action.BankingAction
import com.teltavel.rsmc.container.bank.action.EquipAction
import com.teltavel.rsmc.container.bank.action.LooseAction
import com.teltavel.rsmc.container.bank.action.PouchAction
import com.teltavel.rsmc.container.bank.note.BankingMode
import com.teltavel.rsmc.container.bank.note.ItemMode
import com.teltavel.rsmc.container.bank.note.NoteMode
import com.teltavel.rsmc.container.bank.strategy.BankingStrategy
import com.teltavel.rsmc.container.bank.strategy.DepositStrategy
import com.teltavel.rsmc.container.bank.strategy.DumpStrategy
import com.teltavel.rsmc.container.bank.strategy.MergeStrategy

object Banking {

    /**
     * Each registry is built by spreading a typed array of singleton objects into the
     * KeyValueSingleton vararg constructor.
     */
    val strategies = KeyValueSingleton(*arrayOf<BankingStrategy>(DepositStrategy, MergeStrategy, DumpStrategy))

    val actions = KeyValueSingleton(*arrayOf<BankingAction>(PouchAction, LooseAction, EquipAction))

    val modes = KeyValueSingleton(*arrayOf<BankingMode>(ItemMode, NoteMode))
}
