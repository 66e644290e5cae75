/*
 * Turns a template reference of any type into its text for Template.
 */
package ch.briravik.templates;

public interface TemplateLoader
{
    public String loadTemplate (Object template);
}
