/*
 * Holds the text of one ad (title, description, link and button) in public fields that the
 * constructor fills and that callers may change later.
 */
package app.promo.model;

public class AdInfo {
    // Fields
    public String title;
    public String description;
    public String link;
    public String button;

    // Constructor; the label is not stored
    public AdInfo(String label,String title,String description, String link, String button) {

        this.title = title;
        this.description = description;
        this.link = link;
        this.button = button;
    }
}
