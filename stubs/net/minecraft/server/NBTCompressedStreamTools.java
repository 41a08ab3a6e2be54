// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Writes tags gzipped (in Java's own object encoding) and reads them back; closes the stream. */
public final class NBTCompressedStreamTools {
    private NBTCompressedStreamTools() {}

    public static NBTTagCompound load(InputStream input) {
        try (ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(input))) {
            return (NBTTagCompound) in.readObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void save(NBTTagCompound tag, OutputStream output) {
        try (ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(output))) {
            out.writeObject(tag);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
