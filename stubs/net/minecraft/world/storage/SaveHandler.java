// Stand-in for Minecraft 1.14.4 net.minecraft.world.storage.SaveHandler (only what RSMC uses).
package net.minecraft.world.storage;

import java.io.File;

public class SaveHandler {
    private final File worldDirectory;

    /**
     * Only stores the path, unlike Minecraft's SaveHandler, whose constructor also creates the
     * world folder and takes a session lock.
     */
    public SaveHandler(File worldDirectory) {
        this.worldDirectory = worldDirectory;
    }

    public File getWorldDirectory() { return func_75765_b(); }
    public File func_75765_b() { return worldDirectory; }
}
