package com.teltavel.rsmc.item.data.value

import java.io.File
import java.io.FileFilter

/** Value files are the JSON files of the values directory */
internal object ItemValuesLoadFilesClosure : FileFilter {
    /**
     * Directories are skipped, and the suffix check is case-sensitive, so "x.JSON" is left out.
     */
    override fun accept(file: File) = file.isFile && file.name.endsWith(".json")
}
