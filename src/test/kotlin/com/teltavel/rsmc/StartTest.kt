/*
 * Checks two things. First, that loading the mod through TestHost registers its commands, registry
 * entries and common config. Second, that the developer tool's main() writes a brightened PNG copy
 * of a texture.
 */
package com.teltavel.rsmc

import java.awt.Color
import java.io.File
import javax.imageio.ImageIO
import java.awt.image.BufferedImage
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StartTest {
    @Test
    fun `the mod starts through the host's loading steps`() {
        // Reading TestHost.server starts the lazy host, so the mod is loaded before any registry
        // below is checked. The root node's children are the top-level command names.
        val commands = TestHost.server.func_195571_aL().func_197054_a().root.children.map { it.name }
        assertTrue(commands.containsAll(listOf("rsmclevel", "rsmctrim", "rsmcreload")), commands.toString())
        assertTrue(ForgeRegistries.BLOCKS.containsKey(ResourceLocation("rsmc:block_bank")))
        assertTrue(ForgeRegistries.ITEMS.containsKey(ResourceLocation("rsmc:item_banknote")))
        assertTrue(ForgeRegistries.TILE_ENTITIES.getKeys().any { it.namespace == "rsmc" })
        // The test expects loading to have written the common config file into the temporary game
        // directory. It checks the literal text, not a parsed value.
        assertTrue(File(TestHost.gameDir, "config/rsmc-common.toml").readText().contains("timer = 8120"))
    }

    @Test
    fun `the developer tool writes a brighter copy of the 3d ore texture`() {
        val dir = File("src/main/resources/assets/rsmc/textures/block").apply { mkdirs() }
        // Only pixel (0,0) is set. The image is 2x1 and its other pixel keeps the ARGB default of
        // zero.
        val input = BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB).apply { setRGB(0, 0, 0xFF404040.toInt()) }
        ImageIO.write(input, "PNG", File(dir, "block_ore_3d.png"))
        main()
        val output = ImageIO.read(File(dir, "block_ore_3d_brighter.png"))
        // Color(int).rgb carries full alpha, so main() must both brighten the pixel as
        // Color.brighter does and keep the input's 0xFF alpha.
        assertEquals(Color(0x404040).brighter().rgb, output.getRGB(0, 0))
    }
}
