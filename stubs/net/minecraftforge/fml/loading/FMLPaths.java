// Stand-in for Forge net.minecraftforge.fml.loading.FMLPaths (only what RSMC uses).
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    GAMEDIR(""), CONFIGDIR("config");

    private static Path gameDir = Paths.get(System.getProperty("rsmc.gameDir", "."));
    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    /** The loader points the game directory somewhere (the host: the working directory; tests: a temp dir). */
    public static void setGameDir(Path dir) {
        gameDir = dir;
    }

    public Path get() {
        Path path = gameDir.resolve(relative).toAbsolutePath().normalize();
        try {
            Files.createDirectories(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return path;
    }
}
