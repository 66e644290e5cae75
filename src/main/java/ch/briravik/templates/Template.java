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
     * Copied from default_loader at construction; later changes to default_loader don't affect
     * existing templates.
     */
    public TemplateLoader loader = default_loader;

    public String template;

    public Properties context;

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
        String result = this.template;

        Enumeration<?> e = this.context.propertyNames();

        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            String value = this.context.getProperty(key);

            result = result.replaceAll("@" + Pattern.quote(key) + "(?!\\w)", Matcher.quoteReplacement(value));
        }

        // Placeholders without a context value are removed: "Hi @user" becomes "Hi ".
        result = result.replaceAll("@\\w+", "");

        return result;
    }
}
