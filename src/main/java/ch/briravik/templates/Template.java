/*
 * Holds template text obtained through a TemplateLoader and, on render, replaces each @-prefixed
 * placeholder with a value from a Properties context.
 */
package ch.briravik.templates;

import java.util.Enumeration;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Template utility
 */
public class Template
{
    public static TemplateLoader default_loader = new FileTemplateLoader();

    /**
     * The initializer runs before any constructor body, so the loading constructors use whatever
     * default_loader holds when the instance is created.
     */
    public TemplateLoader loader = default_loader;

    public String template;

    public Properties context = new Properties();

    public Template() { }

    /**
     * Default loader used if no template loader provided for constructor
     * @param template
     */
    public Template(Object template) {
      this.template = this.loader.loadTemplate(template);
      this.context = new Properties();
    }

    public Template(Object template, Properties context) {
        this.template = this.loader.loadTemplate(template);
        this.context = context;
    }

    /**
     * Initialize internal template
     * @param template
     */
    public void loadTemplate(Object template) {
        this.template = this.loader.loadTemplate(template);
    }

    public String render() {
        Enumeration<?> e = this.context.propertyNames();
        String keys = "";

        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();

            // Each key is quoted, so dots and other symbols match literally, and the lookahead
            // stops @name from matching inside @names.
            keys += Pattern.quote(key) + "(?!\\w)|";
        }

        // Any other @word is also matched and becomes an empty string. Example: with context
        // user.name=Ann, "Hi @user.name, @x!" renders as "Hi Ann, !".
        return Pattern.compile("@(" + keys + "\\w+)").matcher(this.template).replaceAll(m -> Matcher.quoteReplacement(this.context.getProperty(m.group(1), "")));
    }
}
