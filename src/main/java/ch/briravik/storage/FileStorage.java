/*
 * Implements Storage by resolving each request path against the root folder with new File(root,
 * path) and delegating to java.io.File. Each call builds a fresh File, so root is the only state
 * kept.
 */
package ch.briravik.storage;

import java.io.*;

/**
 * Storage over a folder of the file system
 */
public class FileStorage implements Storage
{
    public File root;

    public FileStorage(String root) {
        this.root = new File(root);
    }

    @Override
    public String[] list (String path) {
        // File.list returns null when the path is not a directory or cannot be read.
        return new File(this.root, path).list();
    }

    @Override
    public boolean exists (String path) {
        return new File(this.root, path).exists();
    }

    @Override
    public boolean isDirectory (String path) {
        return new File(this.root, path).isDirectory();
    }

    @Override
    public long lastModified (String path) {
        // java.io.File returns 0 here and in length for a missing file.
        return new File(this.root, path).lastModified();
    }

    @Override
    public long length (String path) {
        return new File(this.root, path).length();
    }

    @Override
    public InputStream open (String path) throws FileNotFoundException {
        // Throws FileNotFoundException for a missing or unreadable file; the caller must close the
        // returned stream.
        return new FileInputStream(new File(this.root, path));
    }
}
