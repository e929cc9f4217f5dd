/*
 * Packs each subfolder of plugins/dev into a zip of the same name in the plugins folder, replacing
 * any earlier zip. The zip step walks the folder tree with a stack and names each entry by its
 * path relative to the packed folder. File contents are streamed through a 1024-byte buffer.
 */
package com.teltavel.rsmc.plugins

import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.LinkedList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object RSMCPluginPackager {
    fun load(dir: File) {
        val devDir: File = File(dir, "dev")
        val pluginDirs =
            devDir.listFiles(FileFilter { it.isDirectory }) ?: return
        for (folder in pluginDirs) {
            val destination = File(dir, folder.name + ".zip")
            destination.delete()
            this.zip(folder, destination)
        }
    }

    private fun zip(directory: File, destination: File) {
        val base = directory.toURI()
        val queue = LinkedList<File>()
        queue.push(directory)
        // use closes the zip stream, which writes its central directory, even if a copy throws.
        ZipOutputStream(FileOutputStream(destination)).use { out ->
            while (!queue.isEmpty()) {
                val innerDirectory = queue.pop()
                // A directory whose listing fails is skipped, not reported.
                val files = innerDirectory.listFiles() ?: continue
                for (kid in files) {
                    // For example, dev/foo/a/b.txt packed from dev/foo gets the entry name
                    // a/b.txt.
                    val uri = base.relativize(kid.toURI())
                    val name = uri.path
                    if (kid.isDirectory) {
                        queue.push(kid)
                        // Zip directory entries need a trailing slash. File.toURI usually adds one
                        // for existing directories, so the append covers the other case.
                        out.putNextEntry(ZipEntry(if (name.endsWith("/")) name else "$name/"))
                    } else {
                        out.putNextEntry(ZipEntry(name))
                        this.copy(kid, out)
                        out.closeEntry()
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun copy(inputStream: InputStream, outputStream: OutputStream) {
        val buffer = ByteArray(1024)
        while (true) {
            val readCount = inputStream.read(buffer)
            // read returns -1 at end of stream. A count of zero writes nothing and loops again.
            if (readCount < 0) {
                break
            }
            outputStream.write(buffer, 0, readCount)
        }
    }

    @Throws(IOException::class)
    private fun copy(file: File, out: OutputStream) {
        FileInputStream(file).use { input ->
            this.copy(
                input,
                out
            )
        }
    }
}
