/*
 * Checks that a template replaces @name with context values, taking the longer name so @username
 * is not read as @user. It also checks that missing names render as empty and that a substituted
 * value such as a@b is not expanded again.
 */
package ch.briravik.templates;

import static org.junit.Assert.assertEquals;

import java.nio.file.*;
import java.util.Properties;
import org.junit.Test;

public class TemplateTest
{
    @Test
    public void renders() throws Exception {
        Path file = Files.writeString(Files.createTempFile("page", ".html"), "@user @username @missing!");
        Properties context = new Properties();
        context.setProperty("user", "a@b");
        context.setProperty("username", "2");
        assertEquals("a@b 2 !", new Template(file.toString(), context).render());
        // With a string loader and no context, @user renders as empty.
        Template template = new Template();
        template.loader = new StringTemplateLoader();
        template.loadTemplate("Hi @user");
        assertEquals("Hi ", template.render());
    }
}
