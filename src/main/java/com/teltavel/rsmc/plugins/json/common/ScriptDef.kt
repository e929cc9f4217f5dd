package com.teltavel.rsmc.plugins.json.common

/**
 * JavaScript source of a plugin script. In a plugin file it is written `{"script": "..."}`
 * or `{"file": "path/in/the/plugin.js"}`; RSMCPlugin reads the file.
 */
class ScriptDef(val script: String)
