package com.teltavel.rsmc

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File

import javax.imageio.ImageIO

import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

const val RSMC_MOD_ID = "rsmc"
val LOGGER: Logger = LogManager.getLogger(RSMC_MOD_ID)

fun main() {
    brighten("block", "block_ore_3d", 1)
}

private fun brighten(type: String, target: String, passes: Int = 1) {
    val dir = File(".\\src\\main\\resources\\assets\\rsmc\\textures\\$type")
    val input = ImageIO.read(File(dir, "$target.png"))

    val output = BufferedImage(input.width, input.height, BufferedImage.TYPE_INT_ARGB)
    for (x in 0 until input.width) {
        for (y in 0 until input.height) {
            val rgb = input.getRGB(x, y)
            val color = Color(rgb)
            var brighter = color
            repeat(passes) { brighter = brighter.brighter() }
            output.setRGB(x, y, brighter.rgb)
        }
    }

    ImageIO.write(output, "PNG", File(dir, "${target}_brighter.png"))
}
