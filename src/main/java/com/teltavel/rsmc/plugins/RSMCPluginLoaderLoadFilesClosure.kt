/*
 * Accepts only regular files whose name ends in ".zip", matched case-sensitively.
 */
package com.teltavel.rsmc.plugins

import java.io.File
import java.io.FileFilter

object RSMCPluginLoaderLoadFilesClosure : FileFilter {
    override fun accept(file: File): Boolean {
        return file.isFile && file.name.endsWith(".zip")
    }
}
