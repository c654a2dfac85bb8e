// Stand-in for the server's bundled commons-io: the real one.
package org.bukkit.craftbukkit.libs.org.apache.commons.io;

public class FileUtils extends org.apache.commons.io.FileUtils {
}
