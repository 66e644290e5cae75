package ch.briravik.templates;

/**
 * Template loader for in-memory use only - param string template should be a String template
 */
public class StringTemplateLoader implements TemplateLoader
{

    @Override
    public String loadTemplate (Object template) {
        // Returns the argument itself; a non-String argument throws ClassCastException.
        return (String) template;
    }
}
