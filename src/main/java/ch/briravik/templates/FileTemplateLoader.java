package ch.briravik.templates;

import java.io.*;
import java.nio.file.*;

/**
 * Template loader for files - param template is a UTF-8 file's path
 */
public class FileTemplateLoader implements TemplateLoader
{

    @Override
    public String loadTemplate (Object template) {
        try {
            return Files.readString(Path.of(template.toString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
