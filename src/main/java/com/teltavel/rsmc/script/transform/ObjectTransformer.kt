package com.teltavel.rsmc.script.transform

import com.teltavel.rsmc.plugins.json.common.ScriptDef
import javax.script.Invocable
import org.openjdk.nashorn.api.scripting.ClassFilter
import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory

/**
 * Runs a script (JavaScript) and exposes its top-level functions as [type].
 * Scripts get no access to Java classes; they work on the objects passed to them.
 */
class ObjectTransformer<T>(private val type: Class<T>) {
    /** Null when the script lacks a function the interface requires. */
    fun transform(def: ScriptDef): T? {
        val engine = factory.getScriptEngine(ClassFilter { false })
        engine.eval(def.script)
        return (engine as Invocable).getInterface(type)
    }

    companion object {
        private val factory = NashornScriptEngineFactory()
    }
}
