package com.teltavel.rsmc.util

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.net.URL
import org.apache.logging.log4j.Logger

/**
 * Fetches the files listed in the download index into ./rsmc when they are absent.
 * The index is a JSON object: path under ./rsmc -> URL (relative to the index's URL).
 * The system property rsmc.downloads.url replaces the index URL.
 */
class FileDownloader(private val logger: Logger, private val url: String) {
    private val dir = File("./rsmc")

    fun downloadFiles() {
        val indexUrl = System.getProperty("rsmc.downloads.url", url)
        try {
            val index = URL(indexUrl)
            val files = Gson().fromJson(index.readText(), JsonObject::class.java)
            val root = dir.canonicalPath + File.separator
            for ((path, source) in files.entrySet()) {
                val target = File(dir, path)
                if (target.exists() || !target.canonicalPath.startsWith(root)) continue
                val bytes = URL(index, source.asString).readBytes()
                target.parentFile.mkdirs()
                target.writeBytes(bytes)
                logger.info("Downloaded RSMC file $path")
            }
        } catch (e: Exception) {
            logger.error("Could not download RSMC files from $indexUrl: $e")
        }
    }
}
